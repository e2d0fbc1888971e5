/*
 * Shows a bottom, screen-sized, non-cancelable overlay from dialog_unity_no_action with a single
 * tappable text view. A tap reports 0 to the optional OnFunctionListener and dismisses the dialog.
 * initView must run after setContentView and before initListener, which uses the view that
 * initView binds.
 */
package com.calnonor.app.ui.unity.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;

public class Dialog_Unity_NoAction extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    public Dialog_Unity_NoAction(Context ctx) {
        super(ctx, R.style.dialog_Transparent);
        mCtx = ctx;
    }

    private OnFunctionListener listener;
    public Dialog_Unity_NoAction setListener(OnFunctionListener listener){
        this.listener = listener;
        return this;
    }

    @Override
    protected void setContentLayout() {
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_no_action, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // The 1.0 factors keep the full display size, so 1080 x 2340 px stays 1080 x 2340 and the
        // overlay covers the screen. myStyle supplies the window animations.
        lp.width = (int) (dm.widthPixels * 1.0);
        lp.height = (int) (dm.heightPixels * 1.0);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.myStyle);
        // Neither the back key nor an outside touch closes the overlay. In this code only a click
        // on the text view does.
        setCancelable(false);
    }

    private AppCompatTextView tv_dialog_gesture_click;

    @Override
    protected void initView() {
        tv_dialog_gesture_click = findViewById(R.id.tv_dialog_gesture_click);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tv_dialog_gesture_click.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v ==tv_dialog_gesture_click){
            if (listener != null){
                listener.onTrigger(0, null);
            }
        }
        this.dismiss();
    }
}
