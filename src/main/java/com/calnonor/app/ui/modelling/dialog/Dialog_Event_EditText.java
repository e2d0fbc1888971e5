/*
 * Shows a full-width dialog pinned to the bottom of the screen, where the user edits an event's
 * text line and can insert role-name tokens at the cursor. The constructor stores the inputs, and
 * the Base_Dialog hooks build the window, bind the views, set which controls are visible and
 * attach the listeners. Every text change is run through WordFilter and kept in content. The
 * submit and voice buttons pass content and fileOSSUrl to OnSelectCompletedCallback, then hide the
 * keyboard and close the dialog. The name button fetches the role list, expands it into insertable
 * entries and fills the adapter, and picking an entry inserts a bracketed token. Closing the soft
 * keyboard on cl_game_bg also closes the dialog.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarEventRoleDataResponse;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectEventRoleList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.homedrama.adapter.Adapter_Dialog_EventUeRole;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.ui.sensitivewords.WordFilter;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  添加事件用户编辑文本框
 */

public class Dialog_Event_EditText extends Base_Dialog implements View.OnClickListener {
    private AppCompatImageView img_add_action,img_keyboard_switch,img_select_name,img_keyboard_voice;
    private AppCompatTextView dialog_tv_add_content, tv_event_input_voice;
    private TIMMentionEditText edit_add_lines;
    private RelativeLayout rl_switch_click;
    private RecyclerView dialog_rec_roleList;
    private LinearLayout dialog_ll_addName_input;
    /**
     * Set through setSelectedCallback, and every use checks it for null, so the dialog still runs
     * when no callback is set.
     */
    private OnSelectCompletedCallback callback;
    /**
     * content holds the filtered text last seen, and stays null if no title was given and the text
     * never changed. name starts as the title and is overwritten with the last inserted token.
     */
    private String content, name;
    private final Context mCtx;
    private MediaRecorder mRecorder = null;
    private final String FileName = null;
    /**
     * Raw role list from the server; it is cleared and refilled on each fetch, so repeated taps on
     * the name button do not add duplicates.
     */
    private List<AvatarEventRoleDataResponse> avatarRoleSimplifyResponseList = new ArrayList<>();
    private Adapter_Dialog_EventUeRole adapterDialogMapEditTo;
    /**
     * Expanded list shown by the adapter, rebuilt from the raw list on each fetch.
     */
    private List<AvatarEventRoleDataResponse> avatarEventRoleDataResponseArrayList = new ArrayList<>();
    /**
     * Sent with the role request only when it is positive.
     */
    private long avatarEventId;
    /**
     * The videoCode constructor argument, passed unchanged to onAddAddLines and onKeyboard_switch.
     */
    private final String fileOSSUrl;
    private final Activity activity;
    private final Entity_DialogEntityList dialogEntityList;
    private final EntityList entityList;
    /**
     * Root layout whose soft keyboard state is watched, so that the dialog can close when the
     * keyboard closes.
     */
    private final ConstraintLayout cl_game_bg;

    public Dialog_Event_EditText(Context context, ConstraintLayout cl_game_bg,Entity_DialogEntityList entity_dialogEntityList, Activity activity, String videoCode, String title, EntityList entityList, long avatarEventId) {
        // The context given here is also kept in mCtx and used for inflating the layout, reading
        // display metrics and getting the input method service.
        super(context, R.style.input_game_Dialog);
        this.cl_game_bg = cl_game_bg;
        this.dialogEntityList = entity_dialogEntityList;
        this.activity = activity;
        this.entityList = entityList;
        this.fileOSSUrl =  videoCode;
        this.name = title;
        this.avatarEventId = avatarEventId;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // Android requires requestWindowFeature to run before setContentView adds content, so this
        // order must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_event_edittext, null);
        setContentView(contentView);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // A factor of 1.0 keeps the full screen width, so 1080 px wide stays 1080 px. With bottom
        // gravity the dialog spans the bottom edge.
        attributes.width = (int) (d.widthPixels * 1.0); // 宽度设置为屏幕
        window.setAttributes(attributes);
        // Back presses and outside taps do not close the dialog; it closes through the buttons or
        // when the keyboard closes.
        setCancelable(false);

    }

    @Override
    protected void initView() {
        edit_add_lines = findViewById(R.id.edit_add_lines);
        dialog_tv_add_content = findViewById(R.id.dialog_tv_add_content);
        rl_switch_click = findViewById(R.id.rl_switch_click);

        img_select_name = findViewById(R.id.img_select_name);
        img_add_action = findViewById(R.id.img_add_action);
        img_keyboard_switch = findViewById(R.id.img_keyboard_switch);
        img_keyboard_voice = findViewById(R.id.img_keyboard_voice);
        tv_event_input_voice = findViewById(R.id.tv_event_input_voice);
        dialog_ll_addName_input = findViewById(R.id.dialog_ll_addName_input);
        dialog_rec_roleList = findViewById(R.id.dialog_rec_roleList);
        adapterDialogMapEditTo = new Adapter_Dialog_EventUeRole(mCtx);
        dialog_rec_roleList.setAdapter(adapterDialogMapEditTo);
        if (entityList != null){
            // Event types 60 and 70 cap the text at 44 characters. The filter is installed before
            // setText below, and setText applies input filters, so a longer title is cut to 44
            // characters for these types.
            if (entityList.getEventType() == 60 || entityList.getEventType() == 70){
                edit_add_lines.setFilters(new InputFilter[]{new InputFilter.LengthFilter(44)});
            }
        }
        if (StringUtil.isNotBlank(name)){
            edit_add_lines.setText(name);
            // content is seeded here so that submitting without any edit still sends the filtered
            // title.
            content = WordFilter.doFilter(edit_add_lines.getText().toString());
        }

        new SoftKeyboardStateHelper(cl_game_bg).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                // 软键盘已开启，在这里进行相关操作
                LogManager.i("软键盘弹出");
            }

            @Override
            public void onSoftKeyboardClosed() {
                // 软键盘已关闭，在这里进行相关操作
                LogManager.i("软键盘收起");
                // Any keyboard close dismisses the dialog, including the close triggered by
                // hintKbTwo, which also calls dismiss itself.
                dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        // Focuses the text field and asks the input method to show the keyboard as soon as the
        // dialog has data.
        showKeyboard(edit_add_lines);
        // Branch dialogs hide the switch area, voice button and action button, whatever the dialog
        // type.
        if (dialogEntityList.getIsBranch() == 1){
            rl_switch_click.setVisibility(View.GONE);
            img_keyboard_voice.setVisibility(View.GONE);
            img_add_action.setVisibility(View.GONE);
        }else{
            // Reads element 0 of getDialogList, so a non-branch dialog needs a non-empty dialog
            // list. When isModify is not 1, the controls keep the visibility set by the layout.
            if (dialogEntityList.getDialogList().get(0).getIsModify() == 1){
                // Dialog types 1 and 3 show the switch area, name selector and voice button; any
                // other type hides the switch area, voice button and action button.
                if (dialogEntityList.getDialogType() == 1 || dialogEntityList.getDialogType() == 3){
                    rl_switch_click.setVisibility(View.VISIBLE);
                    img_select_name.setVisibility(View.VISIBLE);
                    img_keyboard_voice.setVisibility(View.VISIBLE);
                }else{
                    rl_switch_click.setVisibility(View.GONE);
                    img_keyboard_voice.setVisibility(View.GONE);
                    img_add_action.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A null or blank msg is ignored. Any other value replaces the whole text, so this method is
     * usable only after initView has bound the field.
     */
    public void setName(String msg){
        if (StringUtil.isNotBlank(msg)) {
            edit_add_lines.setText(msg);
        }
    }

    private void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            v.requestFocus();
            imm.showSoftInput(v, 0);
        }
    }
    /**
     * Hides the keyboard from the currently focused window when there is one, then dismisses the
     * dialog in every case.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive() && getCurrentFocus() != null){
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    protected void initListener() {
        dialog_tv_add_content.setOnClickListener(this);
        img_keyboard_switch.setOnClickListener(this);
        img_add_action.setOnClickListener(this);
        img_select_name.setOnClickListener(this);
        img_keyboard_voice.setOnClickListener(this);

        edit_add_lines.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-reads the whole text on each change, so content is always the filtered full
                // text rather than only the changed part.
                content = edit_add_lines.getText().toString();
                content = WordFilter.doFilter(content);
                LogManager.i("content== " + content);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        adapterDialogMapEditTo.setSelectedListener(new Adapter_Dialog_EventUeRole.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object item, boolean isSelected) {
                AvatarEventRoleDataResponse avatarEventRoleDataResponse = (AvatarEventRoleDataResponse) item;
                if (avatarEventRoleDataResponse != null) {
                    // The two fixed labels added by the fetch map to the [pname] and [pnick]
                    // tokens. Any other role name is wrapped in brackets, so "hero" becomes
                    // "[hero]".
                    if ("对方名".equals(avatarEventRoleDataResponse.getVcName())) {
                        name = "[pname]";
                    } else if ("对方昵称".equals(avatarEventRoleDataResponse.getVcName())) {
                        name = "[pnick]";
                    } else {
                        name = "[" + avatarEventRoleDataResponse.getVcName() + "]";
                    }
                    Editable editable = edit_add_lines.getEditableText();
                    int cursorPosition = edit_add_lines.getSelectionStart(); // 获取光标位置
                    // A cursor strictly inside the text inserts the token there: with "abc" and
                    // the cursor at 1, the result is "a[pname]bc". A cursor at the end (3) or a
                    // negative cursor appends instead.
                    if (cursorPosition >= 0 && cursorPosition < edit_add_lines.length()) {
                        editable.insert(cursorPosition, name); // 在光标位置插入内容
                    } else {
                        editable.append(name); // 如果光标位置无效，将内容追加到末尾
                    }
                }
                // Returns false for every item, whether or not a token was inserted.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_tv_add_content:
                if(callback != null){
                    // content may be null here if no title was given and the text never changed.
                    callback.onAddAddLines(content,fileOSSUrl);
                }
                LogManager.i("content== " + content);
                hintKbTwo();
                break;
            case R.id.img_keyboard_voice:
                // The voice button hands the same content and URL pair to onKeyboard_switch, then
                // closes the keyboard and the dialog.
                if(callback != null){
                    callback.onKeyboard_switch(content,fileOSSUrl);
                }
                hintKbTwo();
                break;
            case R.id.img_add_action:
                if(callback != null){
                    // Unlike the other buttons, the action button leaves the dialog and keyboard
                    // open.
                    callback.onAddAction(content);
                }
                break;
            case R.id.img_select_name:
                // Swaps the icon and shows the role panel before the request returns, so the panel
                // can appear with earlier items or empty.
                img_select_name.setImageResource(R.drawable.modelling_event_add_no_tips);
                dialog_ll_addName_input.setVisibility(View.VISIBLE);
                network_selectMyOtherRoleList();
                break;
            default:break;
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public Dialog_Event_EditText setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Host callbacks for the dialog's actions; the content passed is the WordFilter result, not
     * the raw text.
     */
    public interface OnSelectCompletedCallback {
        void onAddAddLines(String content,String fileOSSUrl); //添加文本
        void onKeyboard_switch(String content,String fileOSSUrl); //键盘切换
        void onAddVideo(String path); //添加视频
        void onAddAction(String content); //添加动作
        void onAddStickers(String content,long imgPath); //添加贴纸

        void onDismiss();
    }

    private void release() {
        if (mRecorder != null) {
            try {
                try {
                    // stop can throw a RuntimeException when nothing valid was recorded. It is
                    // swallowed so that release and the null reset still run.
                    mRecorder.stop();       // stop recording
                }catch (RuntimeException e){

                }

                mRecorder.release();
                mRecorder = null;
            } catch (IllegalStateException exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Creates an OSSManager for each call and forwards the uploaded file's OSS URL to onAddVideo
     * on completion. UUID appears only in the log. Failures reach an empty handler, and setup
     * exceptions are only printed.
     */
    private void uploadOSSFile(final int functionType, OSS_Local_FileBeUpload fileOssUrlList, final String UUID){
        try {
            OSSManager ossManager = new OSSManager(mCtx);
            LogManager.unityJava("upload begin!");
            ossManager.uploadLocalFile(fileOssUrlList, functionType, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String ossRequestId) {
                    LogManager.oss("upload onCompleted ::: " + JSON.toJSONString(fileBeUpload));
                    LogManager.i(UUID + fileBeUpload.getFileOSSUrl());
                    if (callback != null){
                        callback.onAddVideo(fileBeUpload.getFileOSSUrl());
                    }
                }
                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> list) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取可插入的角色名列表
    private void network_selectMyOtherRoleList() {
        Network_SelectEventRoleList requestBean = new Network_SelectEventRoleList();
        if(avatarEventId > 0) {
            requestBean.setAvatarEventId(avatarEventId);
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, requestBean, AvatarEventRoleDataResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel cmdJsonModel, Object responseSupport, String responseJson) {
                // Re-serializes the response data and parses it as a list of role entries. The
                // null check below covers a missing list.
                List<AvatarEventRoleDataResponse> mList = JSON.parseArray(JSON.toJSONString(cmdJsonModel.getData()), AvatarEventRoleDataResponse.class);
                if (avatarRoleSimplifyResponseList == null) {
                    avatarRoleSimplifyResponseList = new ArrayList<>();
                }else{
                    avatarRoleSimplifyResponseList.clear();
                }

                if (avatarEventRoleDataResponseArrayList == null) {
                    avatarEventRoleDataResponseArrayList = new ArrayList<>();
                }else{
                    avatarEventRoleDataResponseArrayList.clear();
                }

                if (mList != null){
                    avatarRoleSimplifyResponseList.addAll(mList);
                }

                for (int i = 0; i < avatarRoleSimplifyResponseList.size(); i++) {
                    // A dialogType 1 role expands into two type-0 entries, its name and its
                    // nickname; other roles are copied as they are. For example, [A(type 1, name
                    // n, nick k), B] becomes [n, k, B].
                    if (avatarRoleSimplifyResponseList.get(i).getDialogType() == 1){
                        AvatarEventRoleDataResponse avatarEventRoleDataResponse = new AvatarEventRoleDataResponse();
                        avatarEventRoleDataResponse.setDialogType(0);
                        avatarEventRoleDataResponse.setVcName(avatarRoleSimplifyResponseList.get(i).getVcName());
                        avatarEventRoleDataResponseArrayList.add(avatarEventRoleDataResponse);

                        avatarEventRoleDataResponse = new AvatarEventRoleDataResponse();
                        avatarEventRoleDataResponse.setDialogType(0);
                        avatarEventRoleDataResponse.setVcName(avatarRoleSimplifyResponseList.get(i).getVcNickName());
                        avatarEventRoleDataResponseArrayList.add(avatarEventRoleDataResponse);
                    }else{
                        avatarEventRoleDataResponseArrayList.add(avatarRoleSimplifyResponseList.get(i));
                    }
                }
                AvatarEventRoleDataResponse avatarEventRoleDataResponse = new AvatarEventRoleDataResponse();
                avatarEventRoleDataResponse.setVcName("对方昵称");
                avatarEventRoleDataResponse.setDialogType(0);
                // Both fixed labels are inserted at index 0, so the later one ends up first:
                // "对方名", then "对方昵称", then the expanded roles.
                avatarEventRoleDataResponseArrayList.add(0,avatarEventRoleDataResponse);
                avatarEventRoleDataResponse = new AvatarEventRoleDataResponse();
                avatarEventRoleDataResponse.setDialogType(0);
                avatarEventRoleDataResponse.setVcName("对方名");
                avatarEventRoleDataResponseArrayList.add(0,avatarEventRoleDataResponse);
                if(avatarEventRoleDataResponseArrayList != null && avatarEventRoleDataResponseArrayList.size() > 0){
                    adapterDialogMapEditTo.setData(avatarEventRoleDataResponseArrayList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel cmdJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {

            }
        },false,true,true);
    }

}
