/*
 * Shows a centred input dialog for a nickname, filled in with the text given to the constructor,
 * and returns the entered text through onAddAddLines. A text watcher copies the field's text into
 * content on every change. The confirm image checks content with StringUtil.isNotBlank before
 * calling back, then hides the soft keyboard if it is up and closes. initData opens the keyboard
 * on the input field found in initView, so it depends on initView having run first.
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

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

public class Dialog_Unity_SettingName extends Base_Dialog implements View.OnClickListener {

    private AppCompatImageView dialog_img_determine;

    private AppCompatImageView dialog_img_cancel;

    private final Context mCtx;

    private OnSelectCompletedCallback callback;

    private AppCompatTextView dialog_tv_PowerConsumption;

    private TIMMentionEditText dialog_edit_add_lines_Name;

    /**
     * Latest text of the input field; it starts as the constructor text when that is not blank,
     * otherwise null until the user types.
     */
    private String content;

    private final String dialogContent;

    public Dialog_Unity_SettingName(Context context, String content) {
        super(context, R.style.input_game_Dialog);

        this.dialogContent = content;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_setting_name, null));
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        //设置Dialog的宽高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获取屏幕数据
        DisplayMetrics metric = mCtx.getResources().getDisplayMetrics();
        // 90% of the screen width, e.g. 972 pixels on a 1080 pixel screen, with the background
        // dimmed to 0.3 and the height left unchanged.
        lp.width = (int) (metric.widthPixels * 0.9);
        lp.dimAmount = 0.3f;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_edit_add_lines_Name = (TIMMentionEditText) findViewById(R.id.dialog_edit_add_lines_Name);
        // Blank initial text is not written to the field, so the field keeps its layout default
        // and content stays null.
        if (StringUtil.isNotBlank(dialogContent)) {
            content = dialogContent;
            dialog_edit_add_lines_Name.setText(content);
        }
        dialog_img_determine = (AppCompatImageView) findViewById(R.id.dialog_img_determine);
        dialog_img_cancel = (AppCompatImageView) findViewById(R.id.dialog_img_cancel);
        dialog_tv_PowerConsumption = (AppCompatTextView) findViewById(R.id.dialog_tv_PowerConsumption);
    }

    @Override
    protected void initData() {
        dialog_tv_PowerConsumption.setText("电量消耗：");
        showKeyboard(dialog_edit_add_lines_Name);
    }

    @Override
    protected void initListener() {
        dialog_img_determine.setOnClickListener(this);
        dialog_img_cancel.setOnClickListener(this);

        dialog_edit_add_lines_Name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updated on every edit so that confirm sees the current text without reading the
                // field itself.
                content = dialog_edit_add_lines_Name.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) mCtx.getSystemService(mCtx.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The view is given focus before showSoftInput, since the input method needs a focused
            // view to show the keyboard for.
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    // 收起软键盘并关闭对话框
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(mCtx.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists; the dialog is dismissed in every case.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        this.dismiss();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_img_determine) {
            // Blank text keeps the dialog open with a toast; otherwise the callback gets the text
            // before the keyboard is hidden and the dialog closes.
            if (StringUtil.isNotBlank(content)) {
                if (callback != null) {
                    callback.onAddAddLines(content);
                }
                hintKbTwo();
            } else {
                ToastUtil.toastLongMessage("请输入您要设置的爱称");
            }
        } else if (id == R.id.dialog_img_cancel) {
            dismiss();
        }
    }

    public interface OnSelectCompletedCallback {

        /**
         * 设置的爱称
         */
        void onAddAddLines(String content);


    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public Dialog_Unity_SettingName setSelectedCallback(OnSelectCompletedCallback selectedCallback) {
        this.callback = selectedCallback;
        return this;
    }
}
