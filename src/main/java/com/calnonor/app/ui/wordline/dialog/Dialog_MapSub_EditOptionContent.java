/*
 * Bottom dialog for typing a branch option name, with buttons that insert placeholder tokens such
 * as [pname] or [npcname] at the cursor. A non-blank initial name pre-fills the field, and a
 * TextWatcher keeps content in step with every edit, typed or inserted. The done button passes
 * non-blank content to onAddAddLines, hides the keyboard and dismisses. A keyboard listener on the
 * supplied layout also dismisses the dialog whenever the soft keyboard closes, and initData raises
 * the keyboard on the edit field.
 */
package com.calnonor.app.ui.wordline.dialog;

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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.utils.StringUtil;

public class Dialog_MapSub_EditOptionContent extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    /**
     * Layout whose keyboard open and close events are watched; a close event dismisses this
     * dialog.
     */
    private final ConstraintLayout cl_game_bg;
    /**
     * Starts as the initial option name; the insert buttons later reuse it to hold the most
     * recently inserted placeholder.
     */
    private String name;

    private TIMMentionEditText edit_add_lines;
    private AppCompatTextView dialog_tv_add_content;
    private AppCompatImageView img_select_name;
    private LinearLayout dialog_ll_addName_input;
    private LinearLayout dialog_ll_insert_ta_roleName;
    private LinearLayout dialog_ll_insert_ta_NikeName;
    private LinearLayout dialog_ll_insert_me_RoleName;
    private LinearLayout dialog_ll_insert_me_NikeName;
    private LinearLayout dialog_ll_insert_npcName;

    private OnSelectCompletedCallback callback;
    /**
     * Latest text of the field, null until pre-filled or edited; the done button reads only this,
     * not the view.
     */
    private String content;

    public Dialog_MapSub_EditOptionContent setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public Dialog_MapSub_EditOptionContent(Context context, ConstraintLayout cl_game_bg, String name) {
        super(context, R.style.input_game_Dialog);
        this.cl_game_bg = cl_game_bg;
        this.name =name;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // 去掉标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置内容视图
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_addevent_editcontent, null));

        // 设置窗口样式
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 1.0);
        window.setAttributes(params);
        // 设置可取消
        setCancelable(true);
    }

    @Override
    protected void initView() {
        edit_add_lines = findViewById(R.id.edit_add_lines);
        dialog_tv_add_content = findViewById(R.id.dialog_tv_add_content);
        img_select_name = findViewById(R.id.img_select_name);
        dialog_ll_addName_input = findViewById(R.id.dialog_ll_addName_input);
        dialog_ll_insert_ta_roleName = findViewById(R.id.dialog_ll_insert_ta_roleName);
        dialog_ll_insert_ta_NikeName = findViewById(R.id.dialog_ll_insert_ta_NikeName);
        dialog_ll_insert_me_RoleName = findViewById(R.id.dialog_ll_insert_me_RoleName);
        dialog_ll_insert_me_NikeName = findViewById(R.id.dialog_ll_insert_me_NikeName);
        dialog_ll_insert_npcName = findViewById(R.id.dialog_ll_insert_npcName);

        // A blank or null name leaves content null and shows a hint, so pressing done before
        // typing shows the empty-name toast.
        if (StringUtil.isNotBlank(name)) {
            content = name;
            edit_add_lines.setText(content);
        } else {
            edit_add_lines.setHint("点击输入分支选项名");
        }

        //初始化软键盘监听
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(cl_game_bg);
        //添加监听键盘打开和关闭的回调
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
        // Raises the keyboard as soon as data is set up so the user can type straight away.
        showKeyboard(edit_add_lines);
    }

    //    显示软键盘
    private void showKeyboard(View editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The view takes focus first, because showSoftInput acts on the focused view; with
            // flags 0 no special show mode is requested.
            editText.requestFocus();
            inputMethodManager.showSoftInput(editText, 0);
        }
    }

    //    隐藏软键盘
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs an active input method and a focused view with a window token; if either is
        // missing the keyboard is left as is, but the dialog is still dismissed below.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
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
        dialog_tv_add_content.setOnClickListener(this);
        img_select_name.setOnClickListener(this);
        dialog_ll_insert_ta_roleName.setOnClickListener(this);
        dialog_ll_insert_ta_NikeName.setOnClickListener(this);
        dialog_ll_insert_me_RoleName.setOnClickListener(this);
        dialog_ll_insert_me_NikeName.setOnClickListener(this);
        dialog_ll_insert_npcName.setOnClickListener(this);

        edit_add_lines.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed span, so content always mirrors
                // the text, including placeholders inserted by the buttons.
                content = edit_add_lines.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Content is submitted before the keyboard is hidden and the dialog dismissed; without
            // a callback the button does nothing.
            case R.id.dialog_tv_add_content: // 完成按钮
                if (callback != null) {
                    // Blank content keeps the dialog open and only shows a toast.
                    if (StringUtil.isNotBlank(content)) {
                        callback.onAddAddLines(content);
                        hintKbTwo();
                    } else {
                        ToastUtil.toastLongMessage("分支名不可为空哦~");
                    }
                }
                break;
            // Swaps the icon and reveals the row of placeholder buttons; nothing in this dialog
            // hides the row again.
            case R.id.img_select_name:
                img_select_name.setImageResource(R.drawable.modelling_event_add_no_tips);
                dialog_ll_addName_input.setVisibility(View.VISIBLE);
                break;
            case R.id.dialog_ll_insert_ta_roleName:
                name = "[pname]";
                Editable editable1 = edit_add_lines.getEditableText();
                int selectionStart1 = edit_add_lines.getSelectionStart();
                // getSelectionStart is -1 when there is no cursor, and a cursor at the end gives
                // the text length, so both append. For "ab" with the cursor at 1 the token goes in
                // between, giving "a[pname]b"; with the cursor at 2 it is appended, giving
                // "ab[pname]".
                if (selectionStart1 < 0 || selectionStart1 >= edit_add_lines.length()) {
                    editable1.append(name);
                } else {
                    editable1.insert(selectionStart1, name);
                }
                break;
            case R.id.dialog_ll_insert_ta_NikeName:
                // Same insertion rule as above, with the token [pnick].
                name = "[pnick]";
                Editable editable2 = edit_add_lines.getEditableText();
                int selectionStart2 = edit_add_lines.getSelectionStart();
                if (selectionStart2 < 0 || selectionStart2 >= edit_add_lines.length()) {
                    editable2.append(name);
                } else {
                    editable2.insert(selectionStart2, name);
                }
                break;
            case R.id.dialog_ll_insert_me_RoleName:
                // Same insertion rule, with the token [cname].
                name = "[cname]";
                Editable editable3 = edit_add_lines.getEditableText();
                int selectionStart3 = edit_add_lines.getSelectionStart();
                if (selectionStart3 < 0 || selectionStart3 >= edit_add_lines.length()) {
                    editable3.append(name);
                } else {
                    editable3.insert(selectionStart3, name);
                }

                break;
            case R.id.dialog_ll_insert_me_NikeName:
                // Same insertion rule, with the token [cnick].
                name = "[cnick]";
                Editable editable4 = edit_add_lines.getEditableText();
                int selectionStart4 = edit_add_lines.getSelectionStart();
                if (selectionStart4 < 0 || selectionStart4 >= edit_add_lines.length()) {
                    editable4.append(name);
                } else {
                    editable4.insert(selectionStart4, name);
                }
                break;
            case R.id.dialog_ll_insert_npcName:
                // Same insertion rule, with the token [npcname].
                name = "[npcname]";
                Editable editable5 = edit_add_lines.getEditableText();
                int selectionStart5 = edit_add_lines.getSelectionStart();
                if (selectionStart5 < 0 || selectionStart5 >= edit_add_lines.length()) {
                    editable5.append(name);
                } else {
                    editable5.insert(selectionStart5, name);
                }
                break;
        }
    }

    // 添加剧情内容回调
    public interface OnSelectCompletedCallback {
        /**
         * Receives the field's text, always non-blank, when done is pressed.
         */
        void onAddAddLines(String content);

        void onDismiss();
    }
}
