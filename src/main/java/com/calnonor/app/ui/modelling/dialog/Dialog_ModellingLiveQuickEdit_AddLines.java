/*
 * Shows a full-width bottom input dialog for one line of text, prefilled with an optional word,
 * with a counter shown against 32. initData focuses the editor and opens the soft keyboard. A
 * keyboard-state helper on the caller's background layout dismisses the dialog when the keyboard
 * closes. The back button calls onDismiss and the add button passes the current text to
 * onAddAddLines; both then dismiss.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.utils.StringUtil;

public class Dialog_ModellingLiveQuickEdit_AddLines extends Base_Dialog implements View.OnClickListener {


    private final Context mCtx;
    /**
     * The caller's layout that the keyboard-state helper watches; it is not part of this dialog.
     */
    private final ConstraintLayout rl_game_bg;
    private final String word;

    private OnSelectCompletedCallback callback;
    private AppCompatImageView dialog_img_back;
    private AppCompatTextView dialog_tv_add_Video;
    private TIMMentionEditText edit_add_lines;
    private AppCompatTextView dialog_tv_contentNumber;
    /**
     * Mirrors the editor's text, starting from the preset word.
     */
    private String content;


    public Dialog_ModellingLiveQuickEdit_AddLines(Context context, ConstraintLayout rl_game_bg,String word) {
        super(context, R.style.input_game_Dialog);
        this.word = word;
        this.rl_game_bg = rl_game_bg;
        mCtx = context;
    }


    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View layout = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_quickedit_addlines, null);
        setContentView(layout);
        Window view = getWindow();
        view.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = view.getAttributes();
        DisplayMetrics displaymetrics = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (displaymetrics.widthPixels * 1.0);
        view.setAttributes(lp);
        // Back or an outside touch closes the dialog without calling either callback.
        setCancelable(true);
    }

    @Override
    protected void initView() {

        dialog_img_back = (AppCompatImageView) findViewById(R.id.dialog_img_back);
        edit_add_lines = (TIMMentionEditText) findViewById(R.id.edit_add_lines);
        dialog_tv_add_Video = (AppCompatTextView) findViewById(R.id.dialog_tv_add_Video);
        dialog_tv_contentNumber = (AppCompatTextView) findViewById(R.id.dialog_tv_contentNumber);

        // Prefills only when word passes StringUtil.isNotBlank.
        if (StringUtil.isNotBlank(word)){
            edit_add_lines.setText(word);
            content = word;
            // The count is taken from the editor after setText, so the word "hello" shows "5/32".
            dialog_tv_contentNumber.setText(edit_add_lines.length()+"/32");
        }

        // When the keyboard closes, for example through the system back key, the input dialog
        // closes with it and no callback is called.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(rl_game_bg);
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
        // Needs edit_add_lines, which initView looks up.
        showKeyboard(edit_add_lines);

    }

    //显示键盘
    private void showKeyboard(View v) {
        InputMethodManager inputManager = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // Focus is requested first because showSoftInput acts on the focused view.
            v.requestFocus();
            inputManager.showSoftInput(v, 0);
        }
    }

    /**
     * 关闭底部软键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        dismiss();
    }


    @Override
    protected void initListener() {

        dialog_img_back.setOnClickListener(this);
        dialog_tv_add_Video.setOnClickListener(this);
        edit_add_lines.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Refreshes the counter on every change, so 12 typed characters show "12/32".
                content = edit_add_lines.getText().toString();
                dialog_tv_contentNumber.setText(content.length()+"/32");

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // onDismiss is sent only from this button, not when the keyboard closes or the dialog
            // is cancelled.
            case R.id.dialog_img_back:
                if (callback != null) {
                    callback.onDismiss();
                }
                dismiss();
                break;
            case R.id.dialog_tv_add_Video:
                if (callback != null) {
                    // content starts as the preset word and follows every edit, so it is null
                    // only when there was no preset word and nothing was typed.
                    callback.onAddAddLines(content);
                }
                dismiss();
                break;

            default:
                break;
        }
    }


    /**
     * Returns this so the call can be chained after construction.
     */
    public Dialog_ModellingLiveQuickEdit_AddLines setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }


    /**
     * onAddAddLines receives the text at the moment of the tap, and onDismiss reports the back
     * button.
     */
    public interface OnSelectCompletedCallback {
        /**
         * 数据回调
         *
         * @param content 输入内容
         */
        void onAddAddLines(String content);

        void onDismiss();
    }


}
