/*
 * Shows a bottom-anchored, full-width input dialog for a role introduction that cannot be
 * cancelled by back press or outside touch. It pre-fills the text box from the message passed to
 * the constructor and opens the soft keyboard. It keeps a sensitive-word-filtered copy of the text
 * in content, refreshed on every edit. The confirm button hands that filtered copy to the
 * registered callback, then hides the keyboard and dismisses. The dialog also dismisses itself
 * whenever the watched background layout reports that the keyboard has closed.
 */
package com.calnonor.app.ui.homedrama.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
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
import com.calnonor.app.datamodel.AvatarAiWorldRoleResponse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.ui.sensitivewords.WordFilter;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色介绍输入弹框
 */
public class Dialog_Input_EditTextRole extends Base_Dialog implements View.OnClickListener {

    private AppCompatTextView tv_event_input_voice, dialog_tv_add_content;
    /**
     * Context used to inflate the layout and to look up display metrics and the input method
     * service.
     */
    private final Context mCtx;
    private AppCompatImageView  img_select_name, img_keyboard_switch, img_add_action, img_keyboard_voice;
    private OnSelectCompletedCallback callback;
    private RelativeLayout dialog_ll_addName_input, rl_switch_click;
    private TIMMentionEditText edit_add_lines;
    /**
     * Layout whose size changes are watched by SoftKeyboardStateHelper to detect the keyboard
     * closing.
     */
    private final ConstraintLayout cl_game_bg;
    /**
     * msg is the initial text from the caller; content is the filtered version of the current text
     * and stays null until msg is non-blank or the user edits.
     */
    private String msg, content;
    private final Activity activity;
    private MediaRecorder mRecorder = null;
    private List<AvatarAiWorldRoleResponse> list = new ArrayList<>();
    private List<AvatarAiWorldRoleResponse> listName = new ArrayList<>();

    /**
     * The activity and background layout are kept as references; nothing is shown until the
     * dialog's lifecycle hooks run.
     */
    public Dialog_Input_EditTextRole(Context context, String msg, ConstraintLayout cl_game_bg, Activity activity) {
        super(context, R.style.input_game_Dialog);
        this.cl_game_bg = cl_game_bg;
        this.activity = activity;
        this.msg = msg;
        this.mCtx = context;
    }

    /**
     * 设置Dialog弹框内容
     */
    @Override
    protected void setContentLayout() {
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_script_titles_edittext, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Multiplying by 1.0 keeps the full screen width, for example 1080 px stays 1080.
        lp.width = (int) (dm.widthPixels * 1.0);
        dialogWindow.setAttributes(lp);
        // With cancelling disabled, the dialog closes only through dismiss, from the confirm
        // button or the keyboard-closed listener.
        setCancelable(false);
    }

    //控件初始化
    @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
    @Override
    protected void initView() {
        //输入框
        edit_add_lines = findViewById(R.id.edit_add_lines);
        //输入按钮
        dialog_tv_add_content = findViewById(R.id.dialog_tv_add_content);
        rl_switch_click = findViewById(R.id.rl_switch_click);
        img_select_name = findViewById(R.id.img_select_name);
        img_add_action = findViewById(R.id.img_add_action);
        //键盘切换成语音按钮
        img_keyboard_switch = findViewById(R.id.img_keyboard_switch);
        //按一下说话
        img_keyboard_voice = findViewById(R.id.img_keyboard_voice);
        tv_event_input_voice = findViewById(R.id.tv_event_input_voice);
        //键盘输入框
        dialog_ll_addName_input = findViewById(R.id.dialog_ll_addName_input);

        img_select_name.setVisibility(View.GONE);
        // The text watcher is not attached yet, so content must be filtered here or it would stay
        // null for pre-filled text.
        if (StringUtil.isNotBlank(msg)) {
            edit_add_lines.setText(msg);
            content = WordFilter.doFilter(msg);
        } else {
            // A blank msg leaves content null and only shows the hint.
            edit_add_lines.setText("");
            edit_add_lines.setHint("请输入角色介绍");
        }

        // 软键盘收起时关闭弹框
        SoftKeyboardStateHelper softKeyboardUtil = new SoftKeyboardStateHelper(cl_game_bg);
        // Dismisses once the keyboard hides, so hiding the keyboard by any means closes the
        // dialog.
        softKeyboardUtil.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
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

    //数据加载
    @Override
    protected void initData() {
        // Focuses the text box and asks for the keyboard as soon as data is loaded.
        showKeyboard(edit_add_lines);
    }

    /**
     * 设置输入框内容
     */
    public void setName(String name) {
        // A blank name leaves the current text unchanged; a non-blank one replaces it, and after
        // initListener the watcher refilters content.
        if (StringUtil.isNotBlank(name)) {
            edit_add_lines.setText(name);
        }
    }

    /**
     * 显示键盘
     *
     * @param view
     */
    private void showKeyboard(View view) {
        // The view is focused before showSoftInput because the input method only attaches to a
        // focused view.
        InputMethodManager inputMgr = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr != null) {
            view.requestFocus();
            inputMgr.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏键盘并关闭弹框
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is skipped when no view has focus or the focused view has no window token;
        // dismiss still runs either way.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED; the
                // plain showSoftInput call in showKeyboard does not use that flag.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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
        img_keyboard_switch.setOnClickListener(this);
        img_add_action.setOnClickListener(this);
        img_select_name.setOnClickListener(this);
        img_keyboard_voice.setOnClickListener(this);

        //过滤敏感词并记录输入内容
        edit_add_lines.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the full current text rather than the changed slice, so content always
                // reflects the whole filtered string after each keystroke.
                content = WordFilter.doFilter(edit_add_lines.getText().toString());
                LogManager.i("content== " + content);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the add-content button is acted on; clicks from the other registered views fall
        // through with no effect.
        if (id == R.id.dialog_tv_add_content) {
            if (callback != null) {
                // Passes the last filtered text. Content is set from msg in initView and then by the
                // text watcher, so with a blank msg and no edit the callback receives null.
                callback.onAddAddLines(content);
            }
            LogManager.i("content== " + content);
            // Runs after the callback, so the callback sees the dialog still showing.
            hintKbTwo();
        }
    }

    public interface OnSelectCompletedCallback {
        void onAddAddLines(String content);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public Dialog_Input_EditTextRole setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }
}
