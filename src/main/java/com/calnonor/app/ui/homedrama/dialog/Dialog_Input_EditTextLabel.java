/*
 * Presents a full-width input dialog anchored to the bottom of the screen for entering label text.
 * It starts with a prompt hint and opens the soft keyboard once its data step runs. A TextWatcher
 * refilters the whole text on every change and keeps the result in content. The add text hands
 * that cached value to the OnSelectCompletedCallback, then hides the keyboard and closes the
 * dialog. The dialog is not cancelable; apart from the add text, it closes only when the
 * keyboard-state helper watching cl_game_bg reports that the keyboard closed.
 */
package com.calnonor.app.ui.homedrama.dialog;

import android.app.Activity;
import android.app.Dialog;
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

public class Dialog_Input_EditTextLabel extends Base_Dialog implements View.OnClickListener {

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

    /**
     * The last filtered text produced by the watcher. It is assigned only in onTextChanged, so it
     * stays null until the field's text first changes. setName's setText also updates it through
     * the watcher.
     */
    private String content;
    private final ConstraintLayout cl_game_bg;

    private final Activity activity;


    /**
     * No initial text is taken here; setName prefills the field once initView has run.
     */
    public Dialog_Input_EditTextLabel(Context context, ConstraintLayout cl_game_bg, Activity activity) {
        super(context, R.style.input_game_Dialog);

        this.cl_game_bg = cl_game_bg;
        this.activity = activity;
        this.mCtx = context;

    }

    @Override
    protected void setContentLayout() {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //绘制布局
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_script_titles_edittext, null);

        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        //获取屏幕宽度
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        params.width = 1 * metrics.widthPixels;
        window.setAttributes(params);

        Dialog dialog = this;
        // Not cancelable, so the back key and outside touches do not close it. Only the add text
        // or a keyboard close reported by the helper does.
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

        // The name picker is hidden, so the click listener registered for it never fires.
        img_select_name.setVisibility(View.GONE);

        // No text is set, so the field starts empty with only this hint.
        edit_add_lines.setHint("请输入标签内容");

        new SoftKeyboardStateHelper(cl_game_bg).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LogManager.i("软键盘弹出");
            }

            @Override
            public void onSoftKeyboardClosed() {
                LogManager.i("软键盘收起");
                // A reported keyboard close dismisses the dialog without calling the callback, so
                // whatever was typed is not handed on.
                dismiss();
            }
        });


    }


    @Override
    protected void initData() {
        showKeyboard(edit_add_lines);
    }


    /**
     * Replaces the text when str is not blank, and the TextWatcher then refreshes content. Call it
     * only after initView has looked up edit_add_lines.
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
        // Hides the keyboard through the focused view's window token. With no focused view or no
        // token, hiding is skipped, but the dialog still closes.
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

        //监听输入内容变化
        edit_add_lines.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Filters the entire current text on every change. For example, typing a
                // 10-character label runs the filter ten times, each time on the text so far.
                // Reading edit_add_lines.getText() gives the same text as s.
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
        int viewId = v.getId();

        if (viewId == R.id.dialog_tv_add_content) {

            if (callback != null) {
                // Passes the cached content rather than reading the field again, so the callback
                // gets whatever the last text change produced.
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
    public Dialog_Input_EditTextLabel setSelectedCallback(OnSelectCompletedCallback callback) {
        // Returns this so the call can be chained after the constructor and before show.
        this.callback = callback;
        return this;
    }


}
