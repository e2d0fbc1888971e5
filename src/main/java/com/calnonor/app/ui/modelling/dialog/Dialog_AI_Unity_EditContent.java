/*
 * A bottom-anchored, full-width input dialog for typing chat content during a game. Typing updates
 * a character counter and the stored content. The send button checks that the text is not blank
 * and contains no sensitive words, passes it to the callback, then hides the keyboard and closes.
 * Closing the soft keyboard, as watched on cl_game_bg, also dismisses the dialog. initView must
 * run before initListener and initData, because both use the views it looks up.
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
import com.calnonor.app.utils.StringUtil;

/**
 * 游戏中输入聊天内容
 */
public class Dialog_AI_Unity_EditContent extends Base_Dialog implements View.OnClickListener {


    /**
     * The layout watched by SoftKeyboardStateHelper to detect when the keyboard opens or closes.
     */
    private final ConstraintLayout cl_game_bg;
    private final Context mCtx;
    private OnSelectCompletedCallback callback;
    private AppCompatTextView dialog_tv_add_content;
    private AppCompatTextView tv_dialog_textNumber;
    private TIMMentionEditText edit_add_lines;
    private AppCompatImageView img_select_name;
    /**
     * This stays null until the first text change, because nothing else sets it.
     */
    private String content;
    /**
     * Only compared with "8" to choose the input hint.
     */
    private final String name;

    public Dialog_AI_Unity_EditContent(@NonNull Context context, ConstraintLayout cl_game_bg, String name){
        super(context, R.style.input_game_Dialog);
        this.cl_game_bg = cl_game_bg;
        this.name = name;
        this.mCtx = context;

    }


    @Override
    protected void setContentLayout() {
        // Android requires window features to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_ai_unity_editcontent, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//对话框显示的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Multiplying by 1.0 keeps the full screen width, e.g. 1080 px wide gives a 1080 px
        // dialog.
        lp.width = (int) (d.widthPixels * 1.0);
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        edit_add_lines = (TIMMentionEditText)findViewById(R.id.edit_add_lines);
        dialog_tv_add_content = (AppCompatTextView)findViewById(R.id.dialog_tv_add_content);
        tv_dialog_textNumber = findViewById(R.id.tv_dialog_textNumber);
        img_select_name = (AppCompatImageView) findViewById(R.id.img_select_name);
        img_select_name.setVisibility(View.GONE);
        // Only the exact string "8" changes the hint. Any other value, including null, keeps the
        // layout's default hint.
        if ("8".equals(name)) {
            edit_add_lines.setHint("请输入聊天内容");
        }
        // Dismissing when the keyboard closes ties the dialog's lifetime to the keyboard: pressing
        // back to hide the keyboard also closes the input.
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

        // The keyboard is requested right away, so the user can type without tapping the field
        // first.
        showKeyboard(edit_add_lines);
    }

    // 显示键盘
    private void showKeyboard(View v){
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because the input method shows only for the focused view.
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
        edit_add_lines.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The counter shows the full text length after each change, e.g. typing "hi" shows
                // "2".
                tv_dialog_textNumber.setText(s.length() + "");
                content = edit_add_lines.getText().toString();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Outcomes in order: blank text shows a toast and the dialog stays open. With no callback
        // set, the word check and callback are skipped, but the keyboard is still hidden and the
        // dialog closed. Text with a sensitive word shows a toast and returns, so the dialog stays
        // open with the text kept.
        if (id == R.id.dialog_tv_add_content) {
            if (StringUtil.isNotBlank(content)) {
                if (callback != null) {
                    //敏感词汇检测
                    if (WordFilter.isContains(content)) {
                        ToastUtil.toastLongMessage("您输入的内容包含敏感词汇，检查一下吧~");
                        return;
                    }
                    callback.onAddAddLines(content);
                }
                hintKbTwo();

            } else {

                ToastUtil.toastLongMessage("请把要对vc说的话写出来吧");

            }
        }

    }


    /**
     * Returns this so the call can be chained after the constructor.
     */
    public Dialog_AI_Unity_EditContent setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;

    }


    public interface OnSelectCompletedCallback {

        void onAddAddLines(String content);

        void onDismiss();
    }
}
