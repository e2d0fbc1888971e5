/*
 * Shows a full-screen dialog, anchored to the bottom, where the user types a narration line
 * (optionally prefilled) and either submits it or backs out. The layout must be inflated in
 * setContentLayout before initView looks up its views. The text watcher and the prefill path both
 * go through refreshContent, which stores the text in content and sets the counter and the submit
 * button's state. Both buttons notify the optional callback first, then hide the keyboard and
 * dismiss the dialog.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.graphics.Color;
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.utils.StringUtil;

/**
 * @Description：   直播间快捷编辑——添加旁白弹窗
 */

public class Dialog_LiveQuickEdit_AddNarrator extends Base_Dialog implements View.OnClickListener {

    /**
     * Used only to attach a SoftKeyboardStateHelper whose listener just logs keyboard open and
     * close.
     */
    private final RelativeLayout rl_game_bg;
    /**
     * Prefill text; it is put in the field only when StringUtil.isNotBlank accepts it.
     */
    private final String word;
    private AppCompatImageView dialog_img_back;      //返回
    private RelativeLayout dialog_rl_edit_bg;        //输入区背景
    private TIMMentionEditText edit_add_narrator;      //输入框
    private AppCompatTextView dialog_tv_contentNumber;    //字数
    private AppCompatTextView dialog_tv_add_Narrator;         //提交按钮
    /**
     * Written only by refreshContent. Submit can only be clicked after refreshContent has set it
     * to non-empty text.
     */
    private String content;      //发送的内容

    /**
     * May stay null; every use checks for null first.
     */
    private OnSelectCompletedCallback callback;
    private final Context mCtx;

    public Dialog_LiveQuickEdit_AddNarrator(Context context, RelativeLayout rl_game_bg, String word) {
        super(context, R.style.input_game_Dialog);
        this.word = word;
        this.rl_game_bg = rl_game_bg;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView((LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_quickedit_addnarrator, null)));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // Multiplying by 1.00 keeps the full screen size, so a 1080-pixel-wide display gives a
        // 1080-pixel-wide dialog.
        lp.width = (int) (displayMetrics.widthPixels * 1.00);
        lp.height = (int) (displayMetrics.heightPixels * 1.00);
        window.setAttributes(lp);
        // A back-key cancel closes the dialog without going through onClick, so callback.onDismiss
        // is not called on that path.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_img_back = findViewById(R.id.dialog_img_back);
        dialog_rl_edit_bg = findViewById(R.id.dialog_rl_edit_bg);
        // Alpha runs from 0 to 255, so 178 leaves the background about 70% opaque, and the 40
        // below about 16%.
        dialog_rl_edit_bg.getBackground().setAlpha(178);    //设置背景透明度
        edit_add_narrator = findViewById(R.id.edit_add_narrator);
        edit_add_narrator.getBackground().setAlpha(40);    //设置背景透明度
        dialog_tv_add_Narrator = findViewById(R.id.dialog_tv_add_Narrator);
        dialog_tv_contentNumber = findViewById(R.id.dialog_tv_contentNumber);
        // Submit starts disabled unless a prefilled word turns it on; after that the text watcher controls it.
        dialog_tv_add_Narrator.setEnabled(false);
        if (StringUtil.isNotBlank(word)) {
            edit_add_narrator.setText(word);
            // The text watcher is not registered yet, so the prefilled word is shown as an
            // edit would show it.
            refreshContent();
        }
        new SoftKeyboardStateHelper(rl_game_bg)
                .addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                    @Override
                    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                        LogManager.i("软键盘弹出");
                    }

                    @Override
                    public void onSoftKeyboardClosed() {
                        LogManager.i("软键盘收起");
                    }
                });
    }

    @Override
    protected void initData() {
        // showKeyboard focuses the field before asking for the soft input, because showSoftInput
        // works on the view that should receive input.
        showKeyboard(edit_add_narrator);
    }

    //显示键盘，获取焦点
    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏键盘弹窗
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when a focused view with a window token exists; otherwise
        // this step is skipped.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }
        // Runs whether or not the keyboard was hidden, so both buttons always close the dialog.
        dismiss();
    }


    @Override
    protected void initListener() {
        //返回
        dialog_img_back.setOnClickListener(this);
        //提交
        dialog_tv_add_Narrator.setOnClickListener(this);

        edit_add_narrator.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires on every edit after registration, so the counter and button follow each
                // keystroke.
                refreshContent();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Takes the field's text as the content, and shows its length and whether it can be added.
     */
    private void refreshContent() {
        content = edit_add_narrator.getText().toString();
        //动态获取文字数量
        dialog_tv_contentNumber.setText(content.length() + "/" + 42);
        // Only the length is checked, so a single space still counts as content and enables
        // submit.
        if (content.length() > 0) {
            dialog_tv_add_Narrator.setBackgroundResource(R.drawable.bg_btn_radio_ffe81a_24dp);
            dialog_tv_add_Narrator.setTextColor(Color.parseColor("#272e36"));
            dialog_tv_add_Narrator.setEnabled(true);
        } else {
            dialog_tv_add_Narrator.setBackgroundResource(R.drawable.bg_item_radio_afb7c5_24dp);
            dialog_tv_add_Narrator.setTextColor(Color.parseColor("#FFFFFF"));
            dialog_tv_add_Narrator.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_img_back:    //返回
                if (callback != null) {
                    // The callback is notified before the keyboard is hidden and the dialog
                    // dismissed.
                    callback.onDismiss();
                }
                hintKbTwo();
                break;
            case R.id.dialog_tv_add_Narrator: //添加旁白
                //发送
                if (callback != null) {
                    // Receives the latest text stored by refreshContent, which is non-empty
                    // because the button is disabled otherwise.
                    callback.onAddAddNarrator(content);
                }
                hintKbTwo();
                break;
        }
    }

    /**
     * Returns this so the callback can be chained onto the constructor call. Passing null leaves
     * both buttons working without notifying anyone.
     */
    public Dialog_LiveQuickEdit_AddNarrator setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The back button triggers onDismiss and the submit button triggers onAddAddNarrator. Each
     * fires once per click, just before the dialog closes.
     */
    public interface OnSelectCompletedCallback {
        //添加旁白
        void onAddAddNarrator(String content);

        //取消
        void onDismiss();
    }

}
