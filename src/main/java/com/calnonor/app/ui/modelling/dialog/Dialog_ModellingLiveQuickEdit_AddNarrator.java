/*
 * Shows a full-screen, bottom-anchored input dialog where the user types narrator text and then
 * either adds it or backs out. setContentLayout sizes the window, and initView binds the views and
 * applies any pre-filled word. initData raises the keyboard, and initListener wires the clicks and
 * the text watcher. Each edit goes through refreshContent, which updates the shared content field,
 * the counter and the add button. A click passes content or a dismissal to the optional callback,
 * then hides the keyboard and closes the dialog.
 */
package com.calnonor.app.ui.modelling.dialog;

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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.utils.StringUtil;

public class Dialog_ModellingLiveQuickEdit_AddNarrator extends Base_Dialog implements View.OnClickListener {

    private AppCompatImageView dialog_img_back;
    private RelativeLayout dialog_rl_edit_bg;
    private TIMMentionEditText edit_add_narrator;
    private AppCompatTextView dialog_tv_contentNumber, dialog_tv_add_Narrator;
    /**
     * Layout passed in by the caller; it is watched only to log the soft keyboard opening and
     * closing.
     */
    private ConstraintLayout rl_game_bg;
    private OnSelectCompletedCallback callback;
    /**
     * Optional text for the field, applied in initView only when it is not blank.
     */
    private final String word;
    private final Context mCtx;

    /**
     * Assigned from a pre-filled word and in onTextChanged, so it holds the text as of the last
     * edit event and stays null until one fires when no word was passed in.
     */
    private String content;

    public Dialog_ModellingLiveQuickEdit_AddNarrator(Context context, ConstraintLayout rl_game_bg, String word) {
        super(context, R.style.input_game_Dialog);
        this.word = word;
        this.rl_game_bg = rl_game_bg;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // Android rejects a feature request once content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_quickedit_addnarrator, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // The 1.0 factors make the window cover the full display, e.g. 1080 by 2340 pixels on such
        // a screen, while bottom gravity pins it to the lower edge.
        params.width = (int) (d.widthPixels * 1.0);
        params.height = (int) (d.heightPixels * 1.0);
        window.setAttributes(params);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_img_back = findViewById(R.id.dialog_img_back);
        dialog_rl_edit_bg = findViewById(R.id.dialog_rl_edit_bg);
        // Alpha runs from 0 to 255, so 178 leaves this panel about 70% opaque and the 40 below
        // leaves the field about 16% opaque.
        dialog_rl_edit_bg.getBackground().setAlpha(178);
        edit_add_narrator = findViewById(R.id.edit_add_narrator);
        edit_add_narrator.getBackground().setAlpha(40);
        dialog_tv_add_Narrator = findViewById(R.id.dialog_tv_add_Narrator);
        // Starts disabled unless a pre-filled word turns it on; after that the text watcher
        // controls it.
        dialog_tv_add_Narrator.setEnabled(false);
        dialog_tv_contentNumber = findViewById(R.id.dialog_tv_contentNumber);
        if (StringUtil.isNotBlank(word)) {
            edit_add_narrator.setText(word);
            // The text watcher is not registered yet, so the prefilled word is shown as an
            // edit would show it.
            refreshContent();
        }
        new SoftKeyboardStateHelper(rl_game_bg).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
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
        // Focuses the field and asks for the keyboard during data setup, so the user can type at
        // once.
        showKeyboard(edit_add_narrator);
    }

    /**
     * 弹出键盘
     */
    private void showKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first, because showSoftInput acts on the view that has input
            // focus.
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and a focused view still has
        // a window token; otherwise that step is skipped.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The dialog is dismissed whether or not the keyboard was hidden.
        dismiss();
    }

    @Override
    protected void initListener() {
        dialog_img_back.setOnClickListener(this);
        dialog_tv_add_Narrator.setOnClickListener(this);
        edit_add_narrator.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshContent();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Takes the field's text as the content, and shows its length and whether it can be added.
     */
    private void refreshContent() {
        content = edit_add_narrator.getText().toString();
        // The counter shows the current length against 42, e.g. five characters show 5/42.
        dialog_tv_contentNumber.setText(content.length() + "/42");
        // Any non-empty text, spaces included, enables the button; empty text greys it out and
        // disables it.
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
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.dialog_img_back) {
            // Back reports a dismissal before the dialog closes; with no callback set, the dialog
            // just closes.
            if (callback != null)
                callback.onDismiss();
            hintKbTwo();
        } else if (i == R.id.dialog_tv_add_Narrator) {
            // content is non-null here because only refreshContent enables the button, and it sets
            // content first.
            if (callback != null)
                callback.onAddAddNarrator(content);
            hintKbTwo();
        }
    }

    /**
     * Returns this so the callback can be chained after construction.
     */
    public Dialog_ModellingLiveQuickEdit_AddNarrator setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * onAddAddNarrator gets the text as of the last edit, and onDismiss is called here only from
     * the back image, not when the dialog is cancelled another way.
     */
    public interface OnSelectCompletedCallback {
        void onAddAddNarrator(String content);
        void onDismiss();
    }
}
