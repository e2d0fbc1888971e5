/*
 * Bottom-anchored, full-width dialog with one text box for editing a segment's text. It opens the
 * soft keyboard and hands the filtered text back through OnSelectCompletedCallback.
 * setContentLayout builds the window, initView preloads the starting name and watches the
 * keyboard, initData shows the keyboard, and initListener attaches the listeners. Every edit runs
 * WordFilter over the whole text again and stores the result in content, which the confirm button
 * sends. The dialog closes either through the confirm button or when the keyboard watcher on the
 * host layout reports that the keyboard has closed.
 */
package com.calnonor.app.ui.unity.room.editround.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.ui.sensitivewords.WordFilter;
import com.calnonor.app.utils.StringUtil;

/**
 * 编辑分段
 */
public class Dialog_Round_EditText extends Base_Dialog implements View.OnClickListener {

    private final String name;
    /**
     * Holds the latest filtered text. It stays null if the starting name is blank and nothing is
     * typed, and in that case the callback receives null.
     */
    private String content;
    private AppCompatTextView dialog_tv_round_add_content;
    private TIMMentionEditText dialog_edit_roundContent;
    private OnSelectCompletedCallback callback;
    /**
     * Host layout that is watched for the keyboard opening and closing; it is not part of the
     * dialog's own view.
     */
    private final ConstraintLayout cl_game_bg;
    private final Context mCtx;

    public interface OnSelectCompletedCallback {
        void onAddAddLines(String content);

    }

    public Dialog_Round_EditText(@NonNull Context context, ConstraintLayout cl_game_bg, String name) {
        super(context, R.style.input_game_Dialog);
        this.cl_game_bg = cl_game_bg;
        this.name = name;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_round_edittext, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Multiplying by 1.0 gives the full screen width, for example 1080 px on a display 1080 px
        // wide.
        attributes.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 1.0);
        window.setAttributes(attributes);
        // Back presses and outside taps do not close the dialog, so it ends only through the
        // confirm button or when the keyboard closes.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        dialog_tv_round_add_content = findViewById(R.id.dialog_tv_round_add_content);
        dialog_edit_roundContent = findViewById(R.id.dialog_edit_roundContent);

        if (StringUtil.isNotBlank(name)){
            content = name;
            dialog_edit_roundContent.setText(content);
        }

        /**
         * 屏幕虚拟键盘弹起监听（显示、隐藏）
         */
        new SoftKeyboardStateHelper(cl_game_bg).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LogManager.i("软键盘弹出");
            }

            @Override
            public void onSoftKeyboardClosed() {
                LogManager.i("软键盘收起");
                // Any closing of the keyboard ends the edit. Text that was typed but not confirmed
                // is not passed to the callback.
                dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        showKeyboard(dialog_edit_roundContent);
    }

    /**
     * setText fires the text watcher, so content is refreshed as well. A blank name leaves the
     * current text as it is.
     */
    public void setName(String name){
        if (StringUtil.isNotBlank(name)){
            dialog_edit_roundContent.setText(name);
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
     * Hides the keyboard only when the input method is active and the focused view still has a
     * window token, and closes the dialog in every case.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager
                        .HIDE_NOT_ALWAYS);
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
        dialog_tv_round_add_content.setOnClickListener(this);

        dialog_edit_roundContent.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the full text in the box, not just the changed slice, so content always
                // matches the whole current text.
                content = WordFilter.doFilter(dialog_edit_roundContent.getText().toString());
                LogManager.i("content== " + content);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_round_add_content:
                // The callback runs before the keyboard is hidden and the dialog is dismissed.
                // Without a callback, the text is dropped.
                if (callback != null) {
                    callback.onAddAddLines(content);
                }
                LogManager.i("content== " + content);
                hintKbTwo();
                break;
        }
    }

    public Dialog_Round_EditText setSelectedCallback(OnSelectCompletedCallback onSelectCompletedCallback) {
        callback = onSelectCompletedCallback;
        return this;
    }

}
