/*
 * A bottom-anchored, full-width input dialog for entering a branch option name, optionally
 * prefilled with an initial name. Tapping img_select_name reveals a role panel and fetches the
 * roles for avatarEventId. Two fixed entries are placed in front of the returned roles before the
 * list goes to Adapter_Dialog_EventUeRole. Picking an entry inserts a bracketed placeholder token
 * at the cursor, and the text watcher keeps content in step with the field. The confirm button
 * hands a non-blank content to the callback, then hides the keyboard and closes. Closing the soft
 * keyboard also dismisses the dialog. initView must run before initListener and initData, because
 * they use the views and adapter it creates.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarEventRoleDataResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectEventRoleList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.homedrama.adapter.Adapter_Dialog_EventUeRole;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_AddEvent_EditContent extends Base_Dialog implements View.OnClickListener {


    private final ConstraintLayout cl_game_bg;
    private final Context mCtx;
    private OnSelectCompletedCallback callback;
    private AppCompatTextView dialog_tv_add_content;
    private TIMMentionEditText edit_add_lines;
    private AppCompatImageView img_select_name;
    private String content;
    /**
     * This first holds the initial text. Each role pick then overwrites it with the token just
     * inserted.
     */
    private String name;
    private RecyclerView dialog_rec_roleList;
    private LinearLayout dialog_ll_addName_input;
    /**
     * Sent with the role request only when greater than zero.
     */
    private long avatarEventId;
    /**
     * Refilled on each successful role fetch and handed to the adapter, which shows these entries
     * in the role panel.
     */
    private List<AvatarEventRoleDataResponse> avatarRoleSimplifyResponseList = new ArrayList<>();
    private Adapter_Dialog_EventUeRole adapterDialogMapEditTo;
    private Entity_AddRole addRole;

    public Dialog_AddEvent_EditContent(@NonNull Context context, ConstraintLayout cl_game_bg, String name, long avatarEventId){
        super(context, R.style.input_game_Dialog);
        this.cl_game_bg = cl_game_bg;
        this.name = name;
        this.avatarEventId = avatarEventId;
        this.mCtx = context;

    }


    @Override
    protected void setContentLayout() {
        // Android requires window features to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_addevent_editcontent, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//对话框显示的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Multiplying by 1.0 keeps the full screen width.
        lp.width = (int) (d.widthPixels * 1.0);
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        edit_add_lines = (TIMMentionEditText)findViewById(R.id.edit_add_lines);
        dialog_tv_add_content = (AppCompatTextView)findViewById(R.id.dialog_tv_add_content);
        img_select_name = (AppCompatImageView) findViewById(R.id.img_select_name);
        dialog_ll_addName_input = (LinearLayout) findViewById(R.id.dialog_ll_addName_input);
        dialog_rec_roleList = (RecyclerView) findViewById(R.id.dialog_rec_roleList);

        adapterDialogMapEditTo = new Adapter_Dialog_EventUeRole(mCtx);
        dialog_rec_roleList.setAdapter(adapterDialogMapEditTo);

        // content is set directly here because the text watcher that normally keeps it in sync is
        // only added later, in initListener. Without this, confirming an unchanged prefilled name
        // would see a null content.
        if (StringUtil.isNotBlank(name)) {
            content = name;
            edit_add_lines.setText(name);
        } else {
            edit_add_lines.setHint("点击输入分支选项名");
        }

        // Dismissing when the keyboard closes ties the dialog's lifetime to the keyboard.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(cl_game_bg);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

                LogManager.i("软键盘弹出" );

            }

            @Override
            public void onSoftKeyboardClosed() {
                LogManager.i("软键盘收起" );
                dismiss();
            }

        });
    }



    @Override
    protected void initData() {

        addRole = SharedPreferenceUtil.getSelectedAddRole();
        showKeyboard(edit_add_lines);
    }

    // 显示键盘
    private void showKeyboard(View v){
        // Focus is requested first because the input method shows only for the focused view.
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            v.requestFocus();
            imm.showSoftInput(v, 0);
        }
    }

    // 软键盘隐藏的另外一种方式
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(mCtx.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when some view holds focus and has a window token, but the
        // dialog is dismissed either way.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        dismiss();
    }


    public void dismiss() {

        super.dismiss();
    }

    @Override
    protected void initListener() {
        dialog_tv_add_content.setOnClickListener(this);
        img_select_name.setOnClickListener(this);
        edit_add_lines.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Token insertions from the role list edit the same Editable, so they also pass
                // through here and are reflected in content.
                content = edit_add_lines.getText().toString();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapterDialogMapEditTo.setSelectedListener(new Adapter_Dialog_EventUeRole.OnItemFocusListener() {

            @Override
            public boolean onItemSelected(int position, int dataType, Object data, boolean state) {
                AvatarEventRoleDataResponse avatarEventRoleDataResponse = (AvatarEventRoleDataResponse) data;
                if (avatarEventRoleDataResponse != null) {
                    // The two fixed entries map to fixed tokens: "对方名" becomes "[pname]" and
                    // "对方昵称" becomes "[pnick]". Any other role name is wrapped in brackets, e.g.
                    // "Role" becomes "[Role]".
                    if ("对方名".equals(avatarEventRoleDataResponse.getVcName())) {
                        name = "[pname]";
                    } else if ("对方昵称".equals(avatarEventRoleDataResponse.getVcName())) {
                        name = "[pnick]";
                    } else {
                        name = "[" + avatarEventRoleDataResponse.getVcName() + "]";
                    }

                    Editable editable = edit_add_lines.getEditableText();//获取EditText的文字
                    // getSelectionStart returns -1 when the field has no cursor, and such an index
                    // is appended. An index equal to the length is also appended, which gives the
                    // same result as inserting at the end. For text "abc", a cursor at 1 gives
                    // "a[pname]bc", and a cursor at 3 gives "abc[pname]".
                    int index = edit_add_lines.getSelectionStart(); //获取光标所在位置
                    if (index < 0 || index >= edit_add_lines.length()) {
                        editable.append(name);
                    } else {
                        editable.insert(index, name);//光标所在位置插入文字
                    }

                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        // With no callback set, tapping confirm does nothing at all: no toast, and the dialog
        // stays open. Unlike the chat input dialog, this path runs no sensitive-word check.
        if (id == R.id.dialog_tv_add_content) {
            if (callback != null) {
                if (StringUtil.isNotBlank(content)) {
                    callback.onAddAddLines(content);
                    hintKbTwo();
                } else {
                    ToastUtil.toastLongMessage("分支名不可为空哦~");
                }
            }


        } else if (id == R.id.img_select_name) {

            // Each tap shows the panel and sends a new request, so the role list is reloaded every
            // time.
            img_select_name.setImageResource(R.drawable.modelling_event_add_no_tips);
            dialog_ll_addName_input.setVisibility(View.VISIBLE);

            network_selectMyOtherRoleList();

        }

    }


    public Dialog_AddEvent_EditContent setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;

    }


    public interface OnSelectCompletedCallback {

        void onAddAddLines(String content);

        void onDismiss();
    }

    // 获取对方的角色
    private void network_selectMyOtherRoleList() {

        Network_SelectEventRoleList network_selectEventRole = new Network_SelectEventRoleList();
        // With an id of zero or less, the request is sent without an event id.
        if (avatarEventId > 0) {
            network_selectEventRole.setAvatarEventId(avatarEventId);
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectEventRole, AvatarEventRoleDataResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseObject, String dataReturnJSONString) {


                // The response data is serialized back to JSON and parsed as a list of roles. A
                // null parse result leaves only the two fixed entries.
                List<AvatarEventRoleDataResponse> avatarEventRoleList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), AvatarEventRoleDataResponse.class);
                if (avatarRoleSimplifyResponseList == null) {
                    avatarRoleSimplifyResponseList = new ArrayList<>();
                } else {
                    avatarRoleSimplifyResponseList.clear();
                }
                if (avatarEventRoleList != null) {
                    avatarRoleSimplifyResponseList.addAll(avatarEventRoleList);
                }
                // 在列表最前面插入“对方名”“对方昵称”两个固定选项
                AvatarEventRoleDataResponse avatarRoleSimplifyResponse1 = new AvatarEventRoleDataResponse();
                avatarRoleSimplifyResponse1.setVcName("对方昵称");
                avatarRoleSimplifyResponse1.setDialogType(0);
                avatarRoleSimplifyResponseList.add(0, avatarRoleSimplifyResponse1);

                AvatarEventRoleDataResponse avatarRoleSimplifyResponse = new AvatarEventRoleDataResponse();
                avatarRoleSimplifyResponse.setVcName("对方名");
                avatarRoleSimplifyResponse.setDialogType(0);
                avatarRoleSimplifyResponseList.add(0, avatarRoleSimplifyResponse);
                // This check always passes after the two insertions, so the adapter always
                // receives at least the fixed entries.
                if (avatarRoleSimplifyResponseList != null && avatarRoleSimplifyResponseList.size() > 0) {
                    adapterDialogMapEditTo.setData(avatarRoleSimplifyResponseList);
                }


            }

            // On failure or timeout the adapter is not updated, so the panel keeps its last
            // contents, which are empty if no fetch has succeeded.
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseObject, String dataReturnJSONString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);

    }


}
