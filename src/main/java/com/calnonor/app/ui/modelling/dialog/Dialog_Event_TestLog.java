/*
 * Shows a cancelable dialog in the middle of the screen with a fixed log text in a text view that
 * scrolls. The window is as wide as the screen and 80% of its height.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

/**
 *  测试日志显示框
 */

public class Dialog_Event_TestLog extends Base_Dialog{
    private OnSelectCompletedCallback callback;
    private final String content;
    private AppCompatTextView dialog_tv_log;
    private final Context mCtx;
    /**
     * The content string is shown as given in initView.
     */
    public Dialog_Event_TestLog(Context context, String content) {
        super(context, R.style.input_game_Dialog);
        this.content = content;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_event_test_log, null);
        setContentView(contentView);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        attributes.width = (int) (d.widthPixels * 1.0); // 宽度设置为屏幕
        // Takes 80% of the screen height, so a 2400 px tall screen gives a 1920 px tall dialog.
        attributes.height = (int) (d.heightPixels * 0.8); // 高度设置为屏幕的80%
        window.setAttributes(attributes);
        // Unlike the edit dialog, this one closes on back or on a tap outside.
        setCancelable(true);

    }

    @Override
    protected void initView() {
        dialog_tv_log = findViewById(R.id.dialog_tv_log);
        // The scrolling movement method lets a log longer than the fixed height be scrolled inside
        // the text view.
        dialog_tv_log.setMovementMethod(ScrollingMovementMethod.getInstance());
        dialog_tv_log.setText(content);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    public interface OnSelectCompletedCallback {
        void onAddVideo(String path); //添加视频
        void onKeyboard_switch(String content); //键盘切换
        void onAddAction(String content); //添加动作
        void onDismiss();
    }

}
