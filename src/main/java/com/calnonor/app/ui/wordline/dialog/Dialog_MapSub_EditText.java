/*
 * A bottom-anchored, full-width dialog for typing one line of dialogue. Buttons insert bracketed
 * placeholder tokens at the cursor: the player's name, the player's nickname, "ta", or a role's
 * name or nickname picked from a list. initData loads the world's roles over the network, turns
 * each role into two list rows, and opens the soft keyboard. Every text edit runs the whole text
 * through WordFilter into content, and the add and voice buttons pass content and fileOSSUrl to
 * the registered callback. initView must run before initData and initListener, because both use
 * the views it looks up.
 */
package com.calnonor.app.ui.wordline.dialog;

import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldMapResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldRoleList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.ui.sensitivewords.WordFilter;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_MapSub_EditText extends Base_Dialog implements View.OnClickListener {


    private TIMMentionEditText edit_add_lines;//添加台词
    private AppCompatImageView img_keyboard_voice;//语音键盘切换
    private AppCompatImageView img_keyboard_switch;//文字键盘切换
    private RelativeLayout rl_switch_click;//'文'字按钮
    private AppCompatImageView img_select_name;//艾特按钮
    private AppCompatImageView img_add_action;//动作按钮
    private AppCompatTextView dialog_tv_add_content;//添加
    private RecyclerView rec_npcList;
    private Adapter_Dialog_MapEditTo adapterDialogMapEditTo;
    private AppCompatTextView tv_event_input_voice;
    private RelativeLayout dialog_ll_addName_input;
    private AppCompatTextView tv_item_myName;//@我的姓名
    private AppCompatTextView tv_item_myNickName;//@我的别名
    private AppCompatTextView tv_item_myTa;//@ta

    /**
     * Recorder cleared by release(), which stops it, releases it and sets this field back to null.
     */
    private MediaRecorder mRecorder = null;//录音文件的生成
    private final String FileName = null;

    private OnSelectCompletedCallback callback;


    /**
     * Filtered text that the callbacks receive. It is set from name when name is non-blank and
     * rewritten by the text watcher on every edit, so it stays null if name was blank and nothing
     * was typed.
     */
    private String content;//内容

    private final Activity activity;
    private final ConstraintLayout cl_game_bg;
    /**
     * Only getDialogType is read from this object, in initData, so it must be non-null when the
     * dialog is shown.
     */
    private final AvatarAiWorldDialogResponse dialogEntityList;
    private final String fileOSSUrl;
    private AvatarAiWorldMapResponse avatarAiWorldMapResponse;
    /**
     * Starts as the prefill text, then holds the last token inserted through the mention rows or
     * the role list.
     */
    private String name;
    private final Context mCtx;


    //传递获取数据
    public Dialog_MapSub_EditText(Context context, AvatarAiWorldMapResponse avatarAiWorldMapResponse, ConstraintLayout cl_game_bg,
                                  AvatarAiWorldDialogResponse dialogEntityList, Activity activity,
                                  final String fileOSSUrl, String name) {
        super(context, R.style.input_game_Dialog);
        this.cl_game_bg = cl_game_bg;
        this.dialogEntityList = dialogEntityList;
        this.activity = activity;
        this.avatarAiWorldMapResponse = avatarAiWorldMapResponse;
        this.fileOSSUrl = fileOSSUrl;
        this.name = name;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(
                R.layout.dialog_map_edittext, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        int width = mCtx.getResources().getDisplayMetrics().widthPixels;
        // Multiplying by 1.0 and casting back keeps the full screen width in pixels, for example
        // 1080 stays 1080, so the dialog spans the screen.
        params.width = (int) (width * 1.0);
        window.setAttributes(params);
        // The back key does not cancel the dialog; it closes through the add and voice buttons or
        // when the soft keyboard closes.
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
        tv_item_myName = findViewById(R.id.tv_item_myName);
        tv_item_myNickName = findViewById(R.id.tv_item_myNickName);
        tv_item_myTa = findViewById(R.id.tv_item_myTa);

        rec_npcList = findViewById(R.id.rec_npcList);
        // The adapter starts empty and is filled only after the role list request succeeds.
        adapterDialogMapEditTo = new Adapter_Dialog_MapEditTo(mCtx);
        rec_npcList.setAdapter(adapterDialogMapEditTo);

        // Prefills the editor. setText fires no watcher yet, because initListener adds the watcher
        // later, so content is assigned here directly.
        if (StringUtil.isNotBlank(name)) {
            content = name;
            edit_add_lines.setText(content);
        }

        // Watches the host screen's cl_game_bg layout, not the dialog's own view. Any close of the
        // keyboard, including the system back action, dismisses the dialog.
        SoftKeyboardStateHelper softKeyboardStateHelper = new
                SoftKeyboardStateHelper(cl_game_bg);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LogManager.i("软键盘弹出");
            }

            @Override
            public void onSoftKeyboardClosed() {
                LogManager.i("软键盘收起");
                dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        network_selectAiWorldRoleList();
        showKeyboard(edit_add_lines);

        // For dialog type 10 the text switch, voice and action controls are hidden, so only typing
        // and name insertion remain. The else branch does not touch img_add_action, which keeps
        // its layout visibility.
        if (dialogEntityList.getDialogType() == 10) {
            rl_switch_click.setVisibility(View.GONE);
            img_keyboard_voice.setVisibility(View.GONE);
            img_add_action.setVisibility(View.GONE);
        } else {
            rl_switch_click.setVisibility(View.VISIBLE);
            img_select_name.setVisibility(View.VISIBLE);
            img_keyboard_voice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the whole editor text and ignores blank input. It needs initView to have run so
     * that edit_add_lines exists, and the watcher then refreshes content.
     */
    public void setName(String name) {
        if (StringUtil.isNotBlank(name)) {
            edit_add_lines.setText(name);
        }
    }

    /**
     * 打开键盘
     */
    private void  showKeyboard(View view) {
        // If the input service is unavailable, nothing happens. Otherwise the view is focused
        // first, because showSoftInput acts only on the focused view.
        InputMethodManager imm = (InputMethodManager)
                mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when a focused view with a window token exists. The dialog
        // is dismissed whatever the case.
        if (imm.isActive() && getCurrentFocus() != null) {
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

        tv_item_myName.setOnClickListener(this);
        tv_item_myNickName.setOnClickListener(this);
        tv_item_myTa.setOnClickListener(this);
        edit_add_lines.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the full current text rather than only the changed characters, so
                // content always mirrors the whole editor after each keystroke.
                content = WordFilter.doFilter(edit_add_lines.getText().toString());
                LogManager.i("content== " + content);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapterDialogMapEditTo.setSelectedListener(new Adapter_Dialog_MapEditTo.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int boardId, Object structArticle, boolean isFirstChange) {
                AvatarAiWorldRoleResponse sHolder = (AvatarAiWorldRoleResponse) structArticle;
                if (sHolder != null) {
                    if (sHolder.getType() == 0) {
                        name = "[rname" + sHolder.getAvatarAiWorldRoleId()+ "]";
                    } else {
                        name = "[rnick" + sHolder.getAvatarAiWorldRoleId()+ "]";
                    }
                    Editable editable = edit_add_lines.getEditableText();
                    int selectionStart = edit_add_lines.getSelectionStart();
                    // A cursor inside the text inserts at that position. A cursor at the end
                    // (equal to length) or at -1 appends, which for the end position gives the
                    // same result as an insert.
                    if (selectionStart >= 0 && selectionStart < edit_add_lines.length()) {
                        editable.insert(selectionStart, name);
                    } else {
                        editable.append(name);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hands the filtered text and the upload URL from the constructor to the callback,
            // then hides the keyboard and closes. Without a callback the dialog still closes.
            case R.id.dialog_tv_add_content://添加、完成
                if (callback != null)
                    callback.onAddAddLines(content, fileOSSUrl);
                LogManager.i("content== " + content);
                hintKbTwo();
                break;
            // Reports the current text but leaves the dialog and keyboard open.
            case R.id.img_add_action:
                if (callback != null)
                    callback.onAddAction(content);
                break;

            // Reveals the panel of player-name tokens and swaps the icon. Nothing in this class
            // hides the panel again.
            case R.id.img_select_name:
                img_select_name.setImageResource(R.drawable.modelling_event_add_no_tips);
                dialog_ll_addName_input.setVisibility(View.VISIBLE);
                break;

            // Passes the text and URL on so the caller can switch to voice input, then closes this
            // dialog.
            case R.id.img_keyboard_voice://语音键盘切换
                if (callback != null)
                    callback.onKeyboard_switch(content, fileOSSUrl);
                hintKbTwo();
                break;

            // Each of the three mention rows inserts a fixed token with the same cursor rule as
            // role selection. For example, the cursor at 2 in "hello" gives "he[pname]llo".
            case R.id.tv_item_myName://@填充我的姓名
                name = "[pname]";
                Editable editable = edit_add_lines.getEditableText();
                int selectionStart = edit_add_lines.getSelectionStart();
                if (selectionStart >= 0 && selectionStart < edit_add_lines.length()) {
                    editable.insert(selectionStart, name);
                } else {
                    editable.append(name);
                }
                break;

            case R.id.tv_item_myNickName://@填充我的别名
                name = "[pnick]";
                Editable editable1 = edit_add_lines.getEditableText();
                int selectionStart1 = edit_add_lines.getSelectionStart();
                if (selectionStart1 >= 0 && selectionStart1 < edit_add_lines.length()) {
                    editable1.insert(selectionStart1, name);
                } else {
                    editable1.append(name);
                }
                break;

            case R.id.tv_item_myTa://@填充TA
                name = "[ta]";
                Editable editable2 = edit_add_lines.getEditableText();
                int selectionStart2 = edit_add_lines.getSelectionStart();
                if (selectionStart2 >= 0 && selectionStart2 < edit_add_lines.length()) {
                    editable2.insert(selectionStart2, name);
                } else {
                    editable2.append(name);
                }
                break;
        }
    }


    /**
     * Returns this so that the call can be chained after construction.
     */
    public Dialog_MapSub_EditText setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }



    /**
     * Only onAddAddLines, onAddAction, onKeyboard_switch and onAddVideo are invoked from this
     * class, and each call is skipped when no callback is set.
     */
    public interface OnSelectCompletedCallback {
        void onAddVideo(final String videoPath);

        void onAddAddLines(String content, final String path);

        void onAddAction(String content);

        void onKeyboard_switch(String content, final String path);

        void onAddStickers(String content, long entity);

        void onDismiss();
    }


    private void release() {
        if (mRecorder != null) {
            try {
                // stop can throw a RuntimeException, for example when no audio was captured. It is
                // swallowed so that release and the null reset still run.
                try {
                    mRecorder.stop();
                } catch (RuntimeException ignored) {
                }
                mRecorder.release();
                mRecorder = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    //OSS上传文件
    private void uploadOSSFile(final int functionType, OSS_Local_FileBeUpload fileBeUpload, final String UUID) {
        // Starts an upload of fileBeUpload for functionType. On completion it logs the result with
        // the UUID and hands the uploaded URL to onAddVideo. Exceptions raised while creating the
        // manager or starting the upload are printed and not rethrown.
        try {
            OSSManager ossManager = new OSSManager(mCtx);
            LogManager.unityJava("upload begin!");
            ossManager.uploadLocalFile(fileBeUpload, functionType, new OSSManager.OssUploadCallback() {

                @Override
                public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String oss_request_id) {
                    LogManager.oss("upload onCompleted ::: " + JSON.toJSONString(fileBeUpload));
                    LogManager.i(UUID + fileBeUpload.getFileOSSUrl());
                    if (callback != null)
                        callback.onAddVideo(fileBeUpload.getFileOSSUrl());
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> failedList) {

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * list keeps the raw roles from the server, and listName keeps the expanded rows given to the
     * adapter.
     */
    private List<AvatarAiWorldRoleResponse> list = new ArrayList<>();
    private List<AvatarAiWorldRoleResponse> listName = new ArrayList<>();

    //获得AiWorld角色列表
    private void network_selectAiWorldRoleList() {
        Network_SelectAiWorldRoleList networkModel = new Network_SelectAiWorldRoleList();
        // Without a map response the request goes out with no world id set on the model.
        if (avatarAiWorldMapResponse != null)
            networkModel.setAvatarAiWorldId(avatarAiWorldMapResponse.getAvatarAiWorldId());
        RequestManager.getInstance().requestListDataByGet(mCtx, networkModel, AvatarAiWorldRoleResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object data, String jsonData) {
                        // Reserializes the response data with fastjson and parses it as role
                        // objects. A null parse leaves the adapter's current rows in place.
                        List<AvatarAiWorldRoleResponse> entity = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()
                        ), AvatarAiWorldRoleResponse.class);
                        if (entity != null) {
                            // Both lists are cleared and reused, so a repeat request replaces the
                            // rows instead of adding duplicates.
                            if (list == null) {
                                list = new ArrayList<>();
                            } else {
                                list.clear();
                            }
                            if (entity != null) {
                                list.addAll(entity);
                            }

                            if (listName == null) {
                                listName = new ArrayList<>();
                            } else {
                                listName.clear();
                            }

                            // 每个角色生成两项：角色名（type 0）和昵称（type 1）
                            for (int i = 0; i < list.size(); i++) {
                                AvatarAiWorldRoleResponse response = new AvatarAiWorldRoleResponse();
                                response.setAvatarAiWorldRoleId(list.get(i).getAvatarAiWorldRoleId());
                                response.setDefaultRoleName(list.get(i).getDefaultRoleName());
                                response.setType(0);
                                listName.add(response);

                                AvatarAiWorldRoleResponse response1 = new AvatarAiWorldRoleResponse();
                                response1.setAvatarAiWorldRoleId(list.get(i).getAvatarAiWorldRoleId());
                                response1.setDefaultRoleName(list.get(i).getRoleNickName());
                                response1.setType(1);
                                listName.add(response1);
                            }
                            // listName is the list passed to the adapter, which gives a selected
                            // row's type and id to onItemSelected.
                            adapterDialogMapEditTo.setData(listName);
                        }
                    }

                    // On failure or timeout nothing is shown, and the role list stays as it was,
                    // empty on first load.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object data, String jsonData) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

}
