/*
 * Shows a centred reminder dialog whose title, body and button text come from the constructor, and
 * reports the button press back through a listener. The base dialog's hooks build the window, look
 * up the three text views, fill them and attach the click handler. The caller may attach an
 * OnFunctionListener with setSelectedCallback, which returns the dialog so the call can be chained
 * before showing.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
 * 掉线提醒
 */
public class Dialog_Pia_Drop_Line_Reminder extends Base_Dialog implements View.OnClickListener {
    private AppCompatTextView dialog_tv_drop_line_title, dialog_tv_drop_line_content, dialog_tv_drop_line_button;
    private final Context mCtx;
    private final String line_title, line_content, line_button;
    /**
     * Opaque code handed back unchanged to the listener when the button is tapped, so one listener
     * can tell which kind of reminder was answered.
     */
    private final int buttonType;
    private OnFunctionListener callback;

    public Dialog_Pia_Drop_Line_Reminder(Context mCtx, String line_title, String line_content, String line_button, int buttonType) {
        super(mCtx, R.style.dialog_Translucent);
        this.line_title = line_title;
        this.line_content = line_content;
        this.line_button = line_button;
        this.buttonType = buttonType;
        this.mCtx = mCtx;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_drop_line_reminder, null);
        setContentView(dialogView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // The dialog takes 80% of the screen width, e.g. a 1080 px wide screen gives (int)(1080 *
        // 0.80) = 864 px; the height is not touched here.
        lp.width = (int) (dm.widthPixels * 0.80);
        window.setAttributes(lp);
        // The back key and outside touches cannot close it, so the button's handler is the only
        // place in this class that dismisses it.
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
        dialog_tv_drop_line_title.setText(line_title);
        dialog_tv_drop_line_content.setText(line_content);
        dialog_tv_drop_line_button.setText(line_button);
    }

    @Override
    protected void initListener() {
        dialog_tv_drop_line_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_tv_drop_line_button) {
            // The listener is optional: without one the tap only closes the dialog, and with one
            // it is told first and the dialog is dismissed after.
            if (callback != null) {
                callback.onTrigger(buttonType);
            }
            dismiss();
        }
    }

    public interface OnFunctionListener {
        void onTrigger(int buttonType);
    }

    public Dialog_Pia_Drop_Line_Reminder setSelectedCallback(OnFunctionListener callback) {
        this.callback = callback;
        return this;
    }
}
