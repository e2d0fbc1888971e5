/*
 * Shows a bottom-anchored, full-width, cancelable dialog where the user types a line of content,
 * with the keyboard opened on start. The name-picker image is hidden, and the hint text changes
 * only when the constructor's name is the literal "8". Confirming reads the text and checks it
 * with WordFilter. If the check fails, a toast is shown and the dialog stays open; otherwise the
 * text is passed to the callback and the keyboard and dialog are closed. The dialog also dismisses
 * itself when SoftKeyboardStateHelper reports the keyboard closed on cl_game_bg.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.ui.sensitivewords.WordFilter;

public class Dialog_AddMessage_EditContent extends Base_Dialog implements View.OnClickListener {
    /**
     * Not shown to the user; it is only compared against "8" to choose the hint.
     */
    private final String name;

    private final Context mCtx;
    /**
     * Layout watched for keyboard open and close events; the caller owns it.
     */
    private final ConstraintLayout cl_game_bg;

    private TIMMentionEditText edit_add_lines;
    private AppCompatTextView dialog_tv_add_content;
    private AppCompatImageView img_select_name;
    /**
     * Optional; without it, confirming skips the word check and only closes the dialog.
     */
    private OnSelectCompletedCallback callback;

    public Dialog_AddMessage_EditContent(@NonNull Context context, ConstraintLayout cl_game_bg, String name) {
        super(context, R.style.input_game_Dialog);
        this.cl_game_bg = cl_game_bg;
        this.name = name;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_addevent_editcontent, null);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = mCtx.getResources().getDisplayMetrics().widthPixels;
        params.width = (int) (screenWidth * 1.0);
        window.setAttributes(params);
        // Unlike a non-cancelable dialog, a back press or outside touch dismisses this one without
        // calling the callback.
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        edit_add_lines = findViewById(R.id.edit_add_lines);
        dialog_tv_add_content = findViewById(R.id.dialog_tv_add_content);
        img_select_name = findViewById(R.id.img_select_name);

        img_select_name.setVisibility(View.GONE);

        // Calling equals on the literal keeps a null name from throwing.
        if ("8".equals(name)) {
            edit_add_lines.setHint("请输入聊天内容");
        }

        // Any keyboard close, including the one hintKbTwo triggers, leads to dismiss.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(cl_game_bg);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int softKeyboardHeightInPx) {
                LogManager.i("软键盘弹出");
            }

            @Override
            public void onSoftKeyboardClosed() {
                LogManager.i("软键盘收起");
                dismiss();
            }
        });
    }

    /**
     * Focus comes first so showSoftInput targets the edit field; flag 0 requests no special
     * behaviour.
     */
    private void showKeyboard(View editText) {
        InputMethodManager inputManager = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputManager) {
            editText.requestFocus();
            inputManager.showSoftInput(editText, 0);
        }
    }

    @Override
    protected void initData() {
        //弹出软键盘
        showKeyboard(edit_add_lines);
    }

    /**
     * Hides the keyboard only if a focused view with a window token exists, then dismisses
     * unconditionally.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        dismiss();
    }

    /**
     * Delegates to the base dismiss unchanged.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void initListener() {
        dialog_tv_add_content.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_tv_add_content:
                // The sensitive-word check and the callback run only when a callback is set.
                if (callback != null) {
                    String content = edit_add_lines.getText().toString();
                    // Returning here skips hintKbTwo, so the keyboard and dialog stay open and the
                    // user can edit the flagged text.
                    if (WordFilter.isContains(content)) {
                        ToastUtil.toastLongMessage("您输入的内容包含敏感词汇，检查一下吧~");
                        return;
                    }
                    callback.onAddAddLines(content);
                }
                hintKbTwo();
                break;
            default:
                break;
        }
    }

    /**
     * Returns this for chaining.
     */
    public Dialog_AddMessage_EditContent setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onAddAddLines(String content);

        void onDismiss();
    }
}
