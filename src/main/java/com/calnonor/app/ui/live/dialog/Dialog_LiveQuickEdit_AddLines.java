/*
 * Shows a bottom input sheet where the user types or edits a line of dialogue, with a live
 * character counter shown against 32. The text field is prefilled from the constructor's word, and
 * the keyboard opens when data loads. A text watcher keeps content and the counter in step with
 * the field, and the confirm button passes content to the callback. A keyboard-state helper on
 * rl_game_bg closes the dialog as soon as the soft keyboard is hidden.
 */
package com.calnonor.app.ui.live.dialog;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.utils.StringUtil;

public class Dialog_LiveQuickEdit_AddLines extends Base_Dialog implements View.OnClickListener {
    private OnSelectCompletedCallback callback;
    private final Context mCtx;

    private AppCompatImageView dialog_img_back; // 取消
    private TIMMentionEditText edit_add_lines;
    private AppCompatTextView dialog_tv_add_Video; // 确认添加对白
    private final String word;

    private AppCompatTextView dialog_tv_contentNumber; // 内容字数
    /**
     * Holds the latest text of the field, and is what the confirm button reports.
     */
    private String content;

    private final RelativeLayout rl_game_bg;

    public Dialog_LiveQuickEdit_AddLines(@NonNull Context context, RelativeLayout rl_game_bg, @NonNull String word) {
        // Unlike the other two dialogs, this one sets only the width, so the height follows the
        // content above the keyboard.
        super(context, R.style.input_game_Dialog);
        this.word = word;
        this.rl_game_bg = rl_game_bg; // 软键盘状态检测
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // 去掉标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        setContentView(inflater.inflate(R.layout.dialog_live_quickedit_addlines, null));
        Window dialogWindow = getWindow(); // 获取对话框所在的窗体
        dialogWindow.setGravity(Gravity.BOTTOM); // 可设置dialog的位置
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        DisplayMetrics metrics_new = mCtx.getResources().getDisplayMetrics();  // 获取屏幕宽、高用
        layoutParams.width = (int) (metrics_new.widthPixels * 1.0); // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(layoutParams);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_img_back = findViewById(R.id.dialog_img_back); //取消
        edit_add_lines = findViewById(R.id.edit_add_lines); //  对白内容
        dialog_tv_add_Video = findViewById(R.id.dialog_tv_add_Video); //  确认
        dialog_tv_contentNumber = findViewById(R.id.dialog_tv_contentNumber); //  内容字数

        // 加载对白
        if (StringUtil.isNotBlank(word)) {
            edit_add_lines.setText(word);
            content = word;
            // The counter shows the current length over 32, so a 5-character line reads "5/32".
            // With no prefill the counter keeps its layout text until the first edit.
            dialog_tv_contentNumber.setText(edit_add_lines.length() + "/32");
        }

        // The helper watches the game background view rather than this dialog to detect the
        // keyboard opening and closing.
        SoftKeyboardStateHelper keyboardStateHelper = new SoftKeyboardStateHelper(rl_game_bg);
        keyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LogManager.i("软键盘弹出");
            }

            @Override
            public void onSoftKeyboardClosed() {
                LogManager.i("软键盘收起");
                // Hiding the keyboard closes the dialog without calling callback.onDismiss, so
                // nothing is reported for that exit.
                dismiss();
            }
        });

    }

    @Override
    protected void initData() {
        // Opens the keyboard on the text field as soon as data loading starts.
        showKeyboard(edit_add_lines);
    }


    private void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because showSoftInput shows the keyboard for the focused
            // view; flag 0 passes no extra options.
            v.requestFocus();
            imm.showSoftInput(v, 0);
        }
    }

    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and the focused view still
        // has a window token. The dialog is dismissed in every case.
        boolean isOpen = imm.isActive();
        if (isOpen && this.getCurrentFocus() != null) {
            if (this.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        dismiss();
    }

    @Override
    protected void initListener() {
        dialog_img_back.setOnClickListener(this);
        dialog_tv_add_Video.setOnClickListener(this);

        // The watcher is added after initView has set the prefilled text, so that text does not
        // fire it.
        edit_add_lines.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // content starts as the prefilled line (or null if none) and is updated here
                // when the text changes after this listener is added.
                content = edit_add_lines.getText().toString();
                // Recomputed on every change, so deleting back to empty shows "0/32".
                dialog_tv_contentNumber.setText(content.length() + "/32");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    // 点击事件
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_img_back: {
                // 取消
                if (callback != null) {
                    // Cancel reports onDismiss before closing; unsaved edits are dropped.
                    callback.onDismiss();
                }
                dismiss();
                break;
            }

            case R.id.dialog_tv_add_Video: {
                // 添加对白
                if (callback != null) {
                    // Passes the current line text, which is null if there was no prefilled line
                    // and nothing was edited after the listener was added.
                    callback.onAddAddLines(content);
                }
                dismiss();
                break;
            }
        }
    }


    // 选择回调
    public Dialog_LiveQuickEdit_AddLines setSelectedCallback(OnSelectCompletedCallback callback) {
        // Returns this so the call can be chained after construction.
        this.callback = callback;
        return this;
    }


    /**
     * dialog回调方法
     */
    public interface OnSelectCompletedCallback {
        void onAddAddLines(String content);

        void onDismiss();
    }
}
