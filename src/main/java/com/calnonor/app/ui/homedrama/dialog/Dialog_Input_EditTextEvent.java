/*
 * Presents a full-width input dialog anchored to the bottom of the screen for typing an event
 * description, and opens the soft keyboard once its data step runs. The text box is prefilled with
 * the constructor's msg when that is not blank; otherwise it is cleared and shows a prompt hint.
 * Tapping the add text passes the sensitive-word-filtered text to the OnSelectCompletedCallback,
 * then hides the keyboard and closes the dialog. The dialog is not cancelable, but it also closes
 * when the keyboard-state helper watching cl_game_bg reports that the keyboard was hidden.
 */
package com.calnonor.app.ui.homedrama.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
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

public class Dialog_Input_EditTextEvent extends Base_Dialog implements View.OnClickListener {

    private TIMMentionEditText edit_add_lines;//编辑框
    private AppCompatTextView dialog_tv_add_content;//添加内容

    private MediaRecorder mRecorder = null;//录音器

    private RelativeLayout rl_switch_click;//键盘切换按钮
    private RelativeLayout dialog_ll_addName_input;//添加名字切态的键盘展开

    private AppCompatImageView img_select_name;
    private AppCompatImageView img_add_action;//表情
    private AppCompatImageView img_keyboard_switch;//键盘切换
    private AppCompatImageView img_keyboard_voice;//键盘转语音
    private AppCompatTextView tv_event_input_voice;//键盘转语音

    private List<AvatarAiWorldRoleResponse> list = new ArrayList<>();
    private List<AvatarAiWorldRoleResponse> listName = new ArrayList<>();

    private final Context mCtx;
    private String msg;
    /**
     * Background layout of the host screen. SoftKeyboardStateHelper is attached to it to receive
     * keyboard open and close events.
     */
    private final ConstraintLayout cl_game_bg;

    private final Activity activity;

    public Dialog_Input_EditTextEvent(Context context, String msg, ConstraintLayout cl_game_bg, Activity activity) {
        super(context, R.style.input_game_Dialog);

        this.cl_game_bg = cl_game_bg;
        this.activity = activity;
        // msg is read only once, in initView, to prefill the text box, so assigning it later has
        // no effect.
        this.msg = msg;
        this.mCtx = context;

    }

    @Override
    protected void setContentLayout() {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //绘制布局
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_script_titles_edittext, null);

        setContentView(view);
        Window window = this.getWindow();
        // Bottom gravity with the width set to the full screen width; the height is left to the
        // layout and theme.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        //获取屏幕宽度
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        params.width = 1 * metrics.widthPixels;
        window.setAttributes(params);

        Dialog dialog = this;
        // Not cancelable, so the back key and outside touches do not close it. It closes through
        // the add text or when the keyboard is reported closed.
        dialog.setCancelable(false);

    }


    @Override
    protected void initView() {

        edit_add_lines = (TIMMentionEditText) findViewById(R.id.edit_add_lines);
        dialog_tv_add_content = (AppCompatTextView) findViewById(R.id.dialog_tv_add_content);
        rl_switch_click = (RelativeLayout) findViewById(R.id.rl_switch_click);
        img_select_name = (AppCompatImageView) findViewById(R.id.img_select_name);
        img_add_action = (AppCompatImageView) findViewById(R.id.img_add_action);
        img_keyboard_switch = (AppCompatImageView) findViewById(R.id.img_keyboard_switch);
        img_keyboard_voice = (AppCompatImageView) findViewById(R.id.img_keyboard_voice);
        tv_event_input_voice = (AppCompatTextView) findViewById(R.id.tv_event_input_voice);
        dialog_ll_addName_input = (RelativeLayout) findViewById(R.id.dialog_ll_addName_input);

        // The name picker is hidden in this dialog, so the click listener registered for it in
        // initListener never receives taps.
        img_select_name.setVisibility(View.GONE);
        // When msg is blank, the field is emptied so that only the hint shows.
        if (StringUtil.isNotBlank(msg)) {
            edit_add_lines.setText(msg);
        } else {
            edit_add_lines.setText("");
            edit_add_lines.setHint("请输入事件描述");
        }


        new SoftKeyboardStateHelper(cl_game_bg).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LogManager.i("软键盘弹出");
            }

            @Override
            public void onSoftKeyboardClosed() {
                LogManager.i("软键盘收起");
                // Any keyboard close reported by the helper dismisses the dialog without calling
                // the callback, so the typed text is not delivered.
                dismiss();
            }
        });


    }


    @Override
    protected void initData() {
        // Needs edit_add_lines, which initView looks up.
        showKeyboard(edit_add_lines);
    }


    /**
     * Replaces the whole text with str unless str is blank, in which case the current text stays.
     * Call it only after initView, because edit_add_lines is null before then.
     */
    public void setName(String str) {
        if (StringUtil.isNotBlank(str)) {
            edit_add_lines.setText(str);
        }
    }


    //弹出软件盘
    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view must hold focus for showSoftInput to bring up a keyboard for it.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    //隐藏软键盘并关闭弹窗
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the window token of whichever view has focus. With no focused
        // view or no token, hiding is skipped, but the dialog still closes.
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
        img_keyboard_switch.setOnClickListener(this);
        img_add_action.setOnClickListener(this);
        img_select_name.setOnClickListener(this);
        img_keyboard_voice.setOnClickListener(this);




    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.dialog_tv_add_content) {

            // The filter runs once, on the full text at submit time, so the callback never
            // receives the unfiltered string.
            String content = WordFilter.doFilter(edit_add_lines.getText().toString());
            if (callback != null) {
                // The callback gets the filtered current text before the keyboard is
                // hidden and the dialog closes.
                callback.onAddAddLines(content);
            }
            LogManager.i("content== " + content);
            hintKbTwo();

        }
    }




    private OnSelectCompletedCallback callback;

    /*************************************************接口方法**********************************************/
    public interface OnSelectCompletedCallback {

        /**
         * 返回输入的内容
         *
         */
        void onAddAddLines(String content);

    }

    // 设置输入完成的回调
    public Dialog_Input_EditTextEvent setSelectedCallback(OnSelectCompletedCallback callback) {
        // Returns this so the call can be chained after the constructor and before show.
        this.callback = callback;
        return this;
    }

}
