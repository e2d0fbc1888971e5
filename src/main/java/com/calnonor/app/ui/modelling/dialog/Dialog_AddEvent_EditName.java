/*
 * Shows a bottom-anchored, full-width dialog with a single text field for editing a name,
 * optionally prefilled with the constructor's content. Five insert buttons put a fixed bracketed
 * token at the cursor. A TextWatcher keeps the content field equal to the field's full text. The
 * confirm and keyboard-switch buttons hand that content to the optional callback, then hide the
 * keyboard and dismiss. The dialog also dismisses itself whenever the soft keyboard closes, as
 * detected on the cl_game_bg layout, and in that case the callback is not called.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.utils.StringUtil;

/**
 * 编辑名称
 */
public class Dialog_AddEvent_EditName extends Base_Dialog implements View.OnClickListener {
    /**
     * Initial text from the caller; it is copied into the editor and into content only when it is
     * not blank.
     */
    private final String dialogContent;
    private final Context mCtx;
    /**
     * Layout watched by SoftKeyboardStateHelper to detect the keyboard opening and closing; it
     * belongs to the caller, not to this dialog.
     */
    private final ConstraintLayout cl_game_bg;
    private TIMMentionEditText dialog_edit_add_lines_Name;
    private LinearLayout dialog_ll_insert_ta_roleName;
    private LinearLayout dialog_ll_insert_ta_NikeName;
    private LinearLayout dialog_ll_insert_me_RoleName;
    private LinearLayout dialog_ll_insert_me_NikeName;
    private LinearLayout dialog_ll_insert_npcName;
    private AppCompatTextView dialog_tv_add_content;
    private AppCompatImageView dialog_img_keyboard_switch;
    private String name;
    /**
     * Current editor text as last seen by the TextWatcher. It stays null if there was no prefill
     * and the user never typed, so the callback can receive null.
     */
    private String content;

    /**
     * Optional; when null, the confirm and keyboard-switch buttons only close the dialog.
     */
    private OnSelectCompletedCallback callback;

    public Dialog_AddEvent_EditName(@NonNull Context context, ConstraintLayout cl_game_bg, String content) {
        super(context, R.style.input_game_Dialog);
        this.cl_game_bg = cl_game_bg;
        this.dialogContent = content;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // Android requires window features to be requested before setContentView, so this call
        // must stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_addevent_editname, null);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = mCtx.getResources().getDisplayMetrics().widthPixels;
        // The factor 1.0 makes the window exactly the screen width in pixels, for example 1080
        // becomes 1080.
        params.width = (int) (screenWidth * 1.0);
        window.setAttributes(params);
        // Back presses and outside touches do not close the dialog, so it closes only through the
        // two action buttons or the keyboard-closed listener.
        this.setCancelable(false);
    }

    @Override
    protected void initView() {
        dialog_ll_insert_ta_roleName = findViewById(R.id.dialog_ll_insert_ta_roleName);
        dialog_ll_insert_ta_NikeName = findViewById(R.id.dialog_ll_insert_ta_NikeName);
        dialog_ll_insert_me_RoleName = findViewById(R.id.dialog_ll_insert_me_RoleName);
        dialog_ll_insert_me_NikeName = findViewById(R.id.dialog_ll_insert_me_NikeName);
        dialog_ll_insert_npcName = findViewById(R.id.dialog_ll_insert_npcName);
        dialog_edit_add_lines_Name = findViewById(R.id.dialog_edit_add_lines_Name);
        dialog_tv_add_content = findViewById(R.id.dialog_tv_add_content);
        dialog_img_keyboard_switch = findViewById(R.id.dialog_img_keyboard_switch);

        // A blank or null prefill leaves the editor empty and content null.
        if (StringUtil.isNotBlank(dialogContent)) {
            content = dialogContent;
            dialog_edit_add_lines_Name.setText(content);
        }

        // Closing the keyboard dismisses the dialog, so hiding the keyboard acts as a cancel that
        // bypasses the callback.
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
     * Uses the edit text that initView looks up, so that view must already be bound when this
     * runs.
     */
    @Override
    protected void initData() {
        //弹出软键盘
        showKeyboard(dialog_edit_add_lines_Name);
    }

    @Override
    protected void initListener() {
        dialog_ll_insert_ta_roleName.setOnClickListener(this);
        dialog_ll_insert_ta_NikeName.setOnClickListener(this);
        dialog_ll_insert_me_RoleName.setOnClickListener(this);
        dialog_ll_insert_me_NikeName.setOnClickListener(this);
        dialog_ll_insert_npcName.setOnClickListener(this);
        dialog_tv_add_content.setOnClickListener(this);
        dialog_img_keyboard_switch.setOnClickListener(this);

        dialog_edit_add_lines_Name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole editor text instead of the changed slice, so content always
                // mirrors the field, including tokens added by insertContent.
                content = dialog_edit_add_lines_Name.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Focus is requested before showSoftInput because the input method attaches to the focused
     * view. Flag 0 means no special show flags.
     */
    private void showKeyboard(View editText) {
        InputMethodManager inputManager = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputManager) {
            editText.requestFocus();
            inputManager.showSoftInput(editText, 0);
        }
    }

    /**
     * Hides the keyboard only when the input method is active and a focused view with a window
     * token exists; the dialog is dismissed either way.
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
     * Each insert button stores its token in name and inserts it. The two action buttons report
     * content to the callback before closing, so the callback runs while the dialog is still
     * showing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_ll_insert_ta_roleName:
                name = "[pname]";
                insertContent(name);
                break;
            case R.id.dialog_ll_insert_ta_NikeName:
                name = "[pnick]";
                insertContent(name);
                break;
            case R.id.dialog_ll_insert_me_RoleName:
                name = "[cname]";
                insertContent(name);
                break;
            case R.id.dialog_ll_insert_me_NikeName:
                name = "[cnick]";
                insertContent(name);
                break;
            case R.id.dialog_ll_insert_npcName:
                name = "[npcname]";
                insertContent(name);
                break;
            case R.id.dialog_tv_add_content:
                if (callback != null) {
                    callback.onAddAddLines(content);
                }
                hintKbTwo();
                break;
            case R.id.dialog_img_keyboard_switch:
                if (callback != null) {
                    callback.onKeyboard_switch(content);
                }
                hintKbTwo();
                break;
            default:
                break;
        }
    }

    /**
     * When there is no cursor (-1) or the cursor is at or past the end, the token is appended;
     * otherwise it is inserted at the cursor. For example, "abc" with the cursor at 1 and
     * "[pname]" gives "a[pname]bc". The parameter shadows the field; the field is updated by the
     * TextWatcher when the editable changes.
     */
    private void insertContent(String content) {
        Editable editable = dialog_edit_add_lines_Name.getEditableText();
        int start = dialog_edit_add_lines_Name.getSelectionStart();
        if (start < 0 || start >= dialog_edit_add_lines_Name.length()) {
            editable.append(content);
        } else {
            editable.insert(start, content);
        }
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public Dialog_AddEvent_EditName setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onKeyboard_switch(String content);

        void onAddAddLines(String content);

        void onDismiss();
    }
}
