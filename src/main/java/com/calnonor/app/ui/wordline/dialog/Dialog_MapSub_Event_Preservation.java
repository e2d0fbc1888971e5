/*
 * Shows a full-screen, bottom-anchored, transparent dialog where the user enters or edits a drama
 * name, and can open dress selection. When it loads, it fetches the current drama by id and
 * pre-fills the input with the name the server returns. A text watcher keeps the trimmed input in
 * content, and the save button reads that field. Results go back to the caller only through
 * OnFunctionListener: a non-blank name through onSelectNewWeather, which then closes the dialog,
 * and a dress request through onSelectDress, which leaves it open. initListener attaches to views
 * found in initView, so initView must run first.
 */
package com.calnonor.app.ui.wordline.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDramaResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarEventResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiWorldDramaById;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.utils.StringUtil;

public class Dialog_MapSub_Event_Preservation extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    /**
     * Root layout given to SoftKeyboardStateHelper, so the dialog can react when the soft keyboard
     * opens or closes over it.
     */
    private final ConstraintLayout view;
    /**
     * May be null; every callback below is guarded, so a null listener makes save just dismiss and
     * dress do nothing.
     */
    private OnFunctionListener functionListener = null;
    private AppCompatEditText edit_comment_textEventName;
    private AppCompatTextView tv_dialog_preservation;
    private ConstraintLayout dialog_ll_dress;
    private AppCompatTextView tv_dialog_dress;

    /**
     * 输入的剧情Name
     */
    private String content;

    private final Entity_AddRole addRole;

    /**
     * 当前所选剧情
     */
    private  AvatarAiWorldDramaResponse avatarAiWorldDramaResponse;

    public Dialog_MapSub_Event_Preservation(Context context, ConstraintLayout view,
                                            Entity_AddRole addRole,
                                            AvatarAiWorldDramaResponse avatarAiWorldDramaResponse,
                                            OnFunctionListener functionListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.addRole = addRole;
        this.avatarAiWorldDramaResponse = avatarAiWorldDramaResponse;
        this.view = view;
        this.functionListener = functionListener;
    }

    @Override
    protected void setContentLayout() {
        // On Android, a window feature must be requested before setContentView, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_map_sub_event_preservation, null));
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = getWindow();
        // Pan rather than resize, so the window shifts to keep the focused name field above the
        // keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams para = window.getAttributes();
        //屏幕尺寸
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Multiplying by 1f keeps the full display size: a 1080x2400 display gives a 1080x2400
        // window, with BOTTOM gravity anchoring it.
        para.height = (int) (dm.heightPixels * 1f);
        para.width = (int) (dm.widthPixels * 1f);
        window.setAttributes(para);
        //设置可取消
        setCancelable(true);
        //触摸外部取消此对话框
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        edit_comment_textEventName = findViewById(R.id.edit_comment_textEventName);
        tv_dialog_preservation = findViewById(R.id.tv_dialog_preservation);
        dialog_ll_dress = findViewById(R.id.dialog_ll_dress);
        tv_dialog_dress = findViewById(R.id.tv_dialog_dress);

        // 监测键盘的状态
        SoftKeyboardStateHelper helper = new SoftKeyboardStateHelper(view);
        helper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LogManager.i("软键盘弹出");
                // Clearing the text fires the watcher, which sets content to an empty string. The
                // server-loaded name is therefore dropped as soon as the keyboard shows, and save
                // then needs new input.
                edit_comment_textEventName.setText("");
            }

            @Override
            public void onSoftKeyboardClosed() {
                LogManager.i("软键盘收起");
            }
        });
    }

    @Override
    protected void initData() {
        // 先查询整个融合生成的分支名称是什么
        network_aiWorldMergeBranch();
    }

    @Override
    protected void initListener() {
        tv_dialog_preservation.setOnClickListener(this);
        tv_dialog_dress.setOnClickListener(this);
        edit_comment_textEventName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus clears the field in the same way, so the pre-filled name survives
                // only until the user touches the input.
                if (hasFocus) {
                    // 输入框获得焦点时清空内容
                    edit_comment_textEventName.setText("");
                }
            }
        });

        edit_comment_textEventName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads from the EditText instead of s and trims it, so input made only of spaces
                // becomes empty and the blank check on save rejects it.
                content = edit_comment_textEventName.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_dialog_preservation:
                // 重置剧情名称
                if (StringUtil.isNotBlank(content)) {
                    if (functionListener != null) {
                        functionListener.onSelectNewWeather(content);
                    }
                    this.dismiss();
                } else {
                    ToastUtil.toastLongMessage("请输入剧情名称");
                }
                break;

            case R.id.tv_dialog_dress:
                // 打开穿搭库选择
                if (functionListener != null) {
                    // Always passes 0, 0 and keeps the dialog open, so the caller handles dress
                    // selection on top of it.
                    functionListener.onSelectDress(0,0);
                }
                break;
        }
    }

    /**
     * 功能事件回调
     */
    @SuppressWarnings("ALL")
    public interface OnFunctionListener {
        /**
         * Of these callbacks, this dialog invokes only onSelectNewWeather and onSelectDress.
         */
        void onTrigger(int id, int triggerX, int triggerY,int range, int monsterView, String type, int isOpen,
                       int openX, int openY, int dressId, int isUserSetTask);

        void onSelectWeather(int weatherType);

        void onSelectNewWeather(String name);

        void onSelectDress(int type, int id);

        void onSelectPreEvent(int eventId);

        void onSelectPlace(Entity_AvatarEventResponse place);
    }

    /***********************************************   网络请求   ***********************************************/
    private void network_aiWorldMergeBranch() {
        Network_FindAiWorldDramaById network = new Network_FindAiWorldDramaById();
        // With no drama passed in, the request is sent without an id.
        if (avatarAiWorldDramaResponse != null) {
            network.setAvatarAiWorldDramaId(avatarAiWorldDramaResponse.getAvatarAiWorldDramaId());
        }
        RequestManager.getInstance().requestComDataByGet(mCtx, network, AvatarAiWorldDramaResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String errmsg) {
                AvatarAiWorldDramaResponse dramaResponse = (AvatarAiWorldDramaResponse) o;
                if (dramaResponse != null) {
                    if (StringUtil.isNotBlank(dramaResponse.getDramaName())) {
                        // setText also fires the watcher if it is already attached. content is
                        // assigned directly as well, so it holds the name whether or not
                        // initListener has run yet.
                        edit_comment_textEventName.setText(dramaResponse.getDramaName());
                        content = dramaResponse.getDramaName();
                    }
                }
            }

            // Failures and timeouts are silent; the field keeps whatever it held, empty or typed.
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String errmsg) {
                // 不需要报错
            }

            @Override
            public void onTimeOut() {
                // 不需要报错
            }
        },false,true,true);
    }

}
