/*
 * Shows a full-screen dialog where the user types a reply to an AI chat event. The event's chat
 * content is shown as the prompt, and the input hint is built from the role name. Pressing the
 * confirm text checks that the input is not blank and holds no sensitive words (via WordFilter),
 * then passes the text to the OnSelectCompletedCallback's onCompleted and closes. Both failed
 * checks show a toast and leave the dialog open so the user can edit.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.CreateAiChatEvent;
import com.calnonor.app.datamodel.Entity_AiRoleList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.sensitivewords.WordFilter;
import com.calnonor.app.utils.StringUtil;

public class Dialog_Unity_Ai_EventEdit extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private final Entity_AiRoleList aiRoleList;
    /**
     * May be null, in which case the event text view keeps its layout default.
     */
    private final CreateAiChatEvent createAiChatEvent;

    private AppCompatEditText edit_comment_textEventContent;
    private AppCompatTextView tv_dialog_determine;
    private AppCompatTextView tv_dialog_eventContent;
    private OnSelectCompletedCallback callback;


    public Dialog_Unity_Ai_EventEdit(@NonNull Context context, CreateAiChatEvent createAiChatEvent, Entity_AiRoleList aiRoleList) {
        super(context, R.style.dialogNormalDark);
        this.createAiChatEvent = createAiChatEvent;
        this.aiRoleList = aiRoleList;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_ai_event_edit, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams attr = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸,内容

        attr.width = (int) (d.widthPixels * 1.0); // 宽度为屏幕的100%

        // Full width and height, e.g. 1080x1920 on a 1080x1920 screen, with centre gravity.
        attr.height = (int) (d.heightPixels * 1.0); //高度为屏幕的100%
        window.setAttributes(attr);

        setCancelable(true);
    }

    @Override
    protected void initView() {
        edit_comment_textEventContent = findViewById(R.id.edit_comment_textEventContent);
        tv_dialog_determine = findViewById(R.id.tv_dialog_determine);
        tv_dialog_eventContent = findViewById(R.id.tv_dialog_eventContent);

        // aiRoleList must be non-null by this point, since the hint is built from getRoleName
        // without a check.
        edit_comment_textEventContent.setHint("你会对" + aiRoleList.getRoleName() + "说些什么呢？");
    }

    @Override
    protected void initData() {
        if (createAiChatEvent != null) {

            tv_dialog_eventContent.setText(createAiChatEvent.getChatContent());
        }
    }


    @Override
    protected void initListener() {
        tv_dialog_determine.setOnClickListener(this);
        edit_comment_textEventContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = s.length();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_determine:
                // StringUtil.isNotBlank treats whitespace-only input as empty, so it falls to the
                // "please enter" toast below.
                if (StringUtil.isNotBlank(edit_comment_textEventContent.getText().toString())) {
                    // A match returns before the callback and dismiss, so the text stays in the
                    // field for editing.
                    boolean contains = WordFilter.isContains(edit_comment_textEventContent.getText().toString());
                    if (contains) {
                        ToastUtil.toastLongMessage("您输入的内容包含敏感词汇，检查一下吧~");
                        return;
                    }
                    // The callback is optional; the dialog closes after valid input even when none
                    // is set.
                    if (callback != null) {
                        callback.onCompleted(edit_comment_textEventContent.getText().toString());
                    }
                    dismiss();

                } else {
                    ToastUtil.toastLongMessage("请输入回复内容");
                }
                break;

        }
    }

    /**
     * Returns this so the dialog can be configured and shown in one chained call.
     */
    public Dialog_Unity_Ai_EventEdit setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        /**
         * Receives the raw entered text, already checked as non-blank and free of filtered words.
         */
        void onCompleted(String msg);

        void onDismiss();
    }

}
