/*
 * Shows a centered dialog holding the given notice text in a scrollable text view, closed only by
 * tapping its close icon.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

/**
 * 直播间通知 - 弹窗
 */
public class Dialog_Live_Room_Notify extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;

    private AppCompatTextView dialog_tv_live_notify;
    private AppCompatImageView img_dialog_close;
    private final String notifyContent;

    private final OnItemSelectedListener selectedListener;

    public Dialog_Live_Room_Notify(Context context, String notifyContent, OnItemSelectedListener listener) {
        super(context, R.style.dialogNormalDark);
        this.notifyContent = notifyContent;
        mCtx = context;
        selectedListener = listener;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_room_notify, null);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Takes 70% of the screen width, e.g. 756 px on a 1080 px display, with a light 0.3 dim
        // behind it.
        lp.width = (int) (dm.widthPixels * 0.7);
        lp.dimAmount = 0.3f;
        window.setAttributes(lp);

        // The back key and taps outside do nothing, so the close icon is the way out.
        this.setCancelable(false);
    }

    @Override
    protected void initView() {
        //基础组件
        dialog_tv_live_notify = findViewById(R.id.dialog_tv_live_notify);
        img_dialog_close = findViewById(R.id.img_dialog_close);

        /*可以滚动*/
        dialog_tv_live_notify.setMovementMethod(ScrollingMovementMethod.getInstance());

        dialog_tv_live_notify.setText(notifyContent);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Clicks land in onClick, which dismisses when the close icon's id matches.
        img_dialog_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_dialog_close:
                dismiss();
                break;
            default:
                break;
        }
    }

}
