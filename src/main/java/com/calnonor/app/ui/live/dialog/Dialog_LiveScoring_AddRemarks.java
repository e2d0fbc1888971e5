/*
 * Shows a bottom dialog with a text field for a scoreboard entry's remark. The field is pre-filled
 * with the current remark and gets focus and the keyboard once data is initialised. Each text
 * change is copied into content. The confirm button passes the scoreboard and content to the
 * callback and closes the dialog, while the back button only reports onDismiss. The dialog also
 * closes whenever the keyboard helper attached to rl_game_bg reports the keyboard closed, so
 * hiding the keyboard ends editing without a callback.
 */
package com.calnonor.app.ui.live.dialog;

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
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Live_Scoreboard;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.utils.StringUtil;

/**
 * 使用场景:添加备注
 */
public class Dialog_LiveScoring_AddRemarks extends Base_Dialog implements View.OnClickListener {
    private final RelativeLayout rl_game_bg;
    private AppCompatImageView dialog_img_back;
    private OnSelectCompletedCallback callback;
    private final Context mCtx;

    private AppCompatTextView dialog_tv_add_Video;

    private TIMMentionEditText edit_add_lines;

    private final Entity_Live_Scoreboard live_scoreboard;

    /**
     * live_scoreboard may be null, and rl_game_bg is the view that the keyboard helper watches.
     */
    public Dialog_LiveScoring_AddRemarks(Context mCtx, Entity_Live_Scoreboard live_scoreboard, RelativeLayout rl_game_bg) {
        super(mCtx, R.style.input_game_Dialog);
        this.live_scoreboard = live_scoreboard;
        this.rl_game_bg = rl_game_bg;
        this.mCtx = mCtx;

    }

    /**
     * 设置弹窗内容布局
     */
    @Override
    protected void setContentLayout() {
        // Android requires requestWindowFeature before setContentView, otherwise it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_coring_addremarks, null);
        setContentView(view);

        Dialog_LiveScoring_AddRemarks.this.getWindow().setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Only the width is forced to full screen; the height comes from the layout.
        lp.width = (int) (dm.widthPixels * 1.0);
        getWindow().setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_img_back = findViewById(R.id.dialog_img_back);
        edit_add_lines = findViewById(R.id.edit_add_lines);
        dialog_tv_add_Video = findViewById(R.id.dialog_tv_add_Video);
        if (live_scoreboard != null) {
            if (StringUtil.isNotBlank(live_scoreboard.getRemark())) {
                edit_add_lines.setText(live_scoreboard.getRemark());
                content = live_scoreboard.getRemark();
            }
        }

        // Because closing the keyboard dismisses the dialog, hiding the keyboard ends editing the
        // same way as the back button, but without calling onDismiss.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(rl_game_bg);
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

    /**
     * 弹窗显示时让输入框获取焦点并弹出键盘
     */
    @Override
    protected void initData() {
        showKeyboard(edit_add_lines);
    }

    /**
     * 显示键盘
     *
     * @param editText
     */
    private void showKeyboard(final View editText) {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);//获取系统的输入法服务

        if (imm != null) {
            // Focus is requested first, because showSoftInput only works for the view that has
            // input focus.
            editText.requestFocus();//让EditText获取焦点
            imm.showSoftInput(editText, 0);
            //显示软键盘
        }
    }

    /**
     * Hides the keyboard through the window token of the focused view when there is one, then
     * dismisses in every case.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        dismiss();
    }

    /**
     * Holds the text passed to onAddAddLines. It is set from the pre-filled remark in initView and
     * replaced on each edit.
     */
    private String content;

    @Override
    protected void initListener() {
        dialog_img_back.setOnClickListener(this);
        dialog_tv_add_Video.setOnClickListener(this);

        //添加文字
        edit_add_lines.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // content starts as the pre-filled remark, or null when there is none, and follows
                // every later change of the text.
                content = edit_add_lines.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.dialog_img_back:
                if (callback != null) {
                    callback.onDismiss();
                }
                dismiss();
                break;

            // The scoreboard and text are handed back without checks, so the caller decides what a
            // blank or null remark means.
            case R.id.dialog_tv_add_Video:

                if (callback != null) {
                    // Both arguments may be null: the scoreboard when none was given, the content
                    // when there was no remark and nothing was typed.
                    callback.onAddAddLines(live_scoreboard, content);
                }
                dismiss();
                break;
        }
    }


    public Dialog_LiveScoring_AddRemarks setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * live_scoreboard arrives typed as Object, so the receiver must cast it back to
     * Entity_Live_Scoreboard.
     */
    public interface OnSelectCompletedCallback {

        void onAddAddLines(Object live_scoreboard, String content);

        void onDismiss();
    }
}
