/*
 * Centered reminder with a title, a body and one button, whose texts all come from the caller, and
 * which only the button can close. setContentLayout sizes a window with a transparent background,
 * initView finds the three texts, initData fills them, and the button hands the caller's
 * buttonType to the callback before closing. The caller tells apart which action the button stands
 * for by that number.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

/**
 * 直播掉线提醒
 */
public class Dialog_Pia_Drop_Line_Live_Reminder extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;

    /**
     * Shown exactly as given; each value is passed straight to setText.
     */
    private final String line_title, line_content, line_button;
    /**
     * The dialog does not interpret this value; it is returned unchanged through onTrigger, so the
     * caller decides what the button does.
     */
    private final int buttonType;

    private AppCompatTextView
            dialog_tv_drop_line_title,
            dialog_tv_drop_line_content,
            dialog_tv_drop_line_button;


    /**
     * Null until setSelectedCallback is called, and while null the button only closes the dialog.
     */
    private OnFunctionListener callback;

    public interface OnFunctionListener {
        void onTrigger(int action);
    }

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public Dialog_Pia_Drop_Line_Live_Reminder(Context context, String title, String content, String button, int buttonType) {
        super(context, R.style.dialog_Translucent);
        this.line_title = title;
        this.line_content = content;
        this.line_button = button;
        this.buttonType = buttonType;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // Must come before setContentView, as it does here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_drop_line_reminder, null);
        setContentView(view);
        // Replaces the window background with a transparent color so only the layout's own
        // background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 0.8);

        window.setAttributes(params);
        // Together with the next line, neither the back key nor a touch outside closes it, so the
        // button is the only exit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {

        dialog_tv_drop_line_title = findViewById(R.id.dialog_tv_drop_line_title);
        dialog_tv_drop_line_content = findViewById(R.id.dialog_tv_drop_line_content);
        dialog_tv_drop_line_button = findViewById(R.id.dialog_tv_drop_line_button);
    }

    @Override
    protected void initData() {
        // Relies on initView having found the three views first.
        dialog_tv_drop_line_title.setText(line_title);
        dialog_tv_drop_line_content.setText(line_content);
        dialog_tv_drop_line_button.setText(line_button);
    }

    @Override
    protected void initListener() {

        dialog_tv_drop_line_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the button is wired; it reports buttonType, e.g. a dialog built with buttonType 2
        // calls onTrigger(2) and then closes.
        switch (v.getId()) {
            case R.id.dialog_tv_drop_line_button:
                if (callback != null) {
                    callback.onTrigger(buttonType);
                }
                dismiss();
                break;
        }
    }

    public Dialog_Pia_Drop_Line_Live_Reminder setSelectedCallback(OnFunctionListener listener) {
        callback = listener;
        return Dialog_Pia_Drop_Line_Live_Reminder.this;
    }
}
