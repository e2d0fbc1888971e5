/*
 * A full-width input dialog anchored to the bottom of the screen, for editing the remark of one
 * scoreboard entry. initView fills the field from the entry's remark and attaches a keyboard-state
 * helper to the caller's layout, and that helper dismisses the dialog whenever the soft keyboard
 * closes. initData focuses the field and requests the keyboard, and the watcher copies each edit
 * into content. The confirm view passes the entry and content to the registered callback, and the
 * back view calls onDismiss; both paths then dismiss, and when no callback is set they only
 * dismiss.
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
import com.calnonor.app.datamodel.Entity_ModellingLive_Scoreboard;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.utils.StringUtil;

/**
 * @desc 打分系统对话框
 */
public class Dialog_ModellingLiveScoring_AddRemarks extends Base_Dialog implements View.OnClickListener {
    /**
     * Context used for inflating the layout, reading the display metrics and getting the input
     * method service.
     */
    private final Context mCtx;
    /**
     * May be null; then nothing is prefilled and the callback receives null as the entry.
     */
    private final Entity_ModellingLive_Scoreboard live_scoreboard;
    /**
     * Optional; it is set only through setSelectedCallback, and every use checks it for null
     * first.
     */
    private OnSelectCompletedCallback callback;

    private AppCompatImageView dialog_img_back;
    private TIMMentionEditText edit_add_lines;
    /**
     * This is the latest text. initView sets it to the remark shown, and afterwards only the watcher
     * added in initListener writes it. It stays null when no remark is shown until the text changes
     * while that watcher is attached.
     */
    private String content;
    private AppCompatTextView dialog_tv_add_Video;
    /**
     * Supplied by the caller and watched by SoftKeyboardStateHelper; it is not one of the dialog's
     * own inflated views.
     */
    private final ConstraintLayout rl_game_bg;

    public Dialog_ModellingLiveScoring_AddRemarks(Context context, Entity_ModellingLive_Scoreboard live_scoreboard, ConstraintLayout rl_game_bg) {
        super(context, R.style.input_game_Dialog);
        this.live_scoreboard = live_scoreboard;
        this.rl_game_bg = rl_game_bg;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // Android requires window features to be requested before setContentView; calling it
        // afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflating with a null parent drops the root's layout params, so the window attributes
        // below decide the width.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_coring_addremarks, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        // A factor of 1.0 gives the full screen width, so 1080 px becomes 1080; the height is left
        // to the window's default.
        layoutParams.width = (int) (metrics.widthPixels * 1.0);
        window.setAttributes(layoutParams);
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_img_back = (AppCompatImageView) findViewById(R.id.dialog_img_back);
        edit_add_lines = (TIMMentionEditText) findViewById(R.id.edit_add_lines);
        dialog_tv_add_Video = (AppCompatTextView) findViewById(R.id.dialog_tv_add_Video);

        // A null entry or a blank remark leaves the field empty and content null.
        if (live_scoreboard != null && StringUtil.isNotBlank(live_scoreboard.getRemark())){
            edit_add_lines.setText(live_scoreboard.getRemark());
            content = live_scoreboard.getRemark();
        }

        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(rl_game_bg);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                //软键盘拉起
                LogManager.i( "软键盘弹出");
            }
            @Override
            public void onSoftKeyboardClosed() {
                //软键盘关闭
                LogManager.i( "软键盘收起");
                // Closing the keyboard dismisses the dialog without calling either callback
                // method, so typed text is reported only through the confirm view.
                dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        // Showing the keyboard here depends on edit_add_lines already having been found in
        // initView.
        showKeyboard(edit_add_lines);
    }

    private void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the service is unavailable the field is not focused either, and no keyboard is shown.
        if (imm != null) {
            v.requestFocus();
            imm.showSoftInput(v, 0);
        }
    }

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
                // Reads the whole current text from the field instead of the changed range, so
                // content always holds the complete remark after any edit.
                content = edit_add_lines.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_img_back:
                if (callback != null) {
                    callback.onDismiss();
                }
                dismiss();
                break;
            case R.id.dialog_tv_add_Video:
                if (callback != null) {
                    // content can be null (no prefill and no edit) or an empty string (the user
                    // cleared the field).
                    callback.onAddAddLines(live_scoreboard, content);
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns this so the dialog can be set up in one chained expression before it is shown.
     */
    public Dialog_ModellingLiveScoring_AddRemarks setSelectedCallback(OnSelectCompletedCallback onSelectCompletedCallback) {
        this.callback = onSelectCompletedCallback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        /**
         * The entry arrives typed as Object, so receivers must cast it back to the scoreboard
         * type.
         */
        void onAddAddLines(Object object, String content);
        void onDismiss();
    }
}
