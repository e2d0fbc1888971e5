/*
 * Centered confirmation prompt for entering a room by assignment. The agree button calls
 * onItemSelected and the cancel button calls onDismiss on the nested listener, and either one
 * closes the dialog. It cannot be cancelled by back press, so these two buttons are the only way
 * out.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

/**
 * 指配进入房间
 */
public class Dialog_Live_Assignment_Room extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private final Context mCtx;
    private AppCompatTextView tv_dialogPriNotify_agree;
    private AppCompatTextView tv_dialog_cancel;
    /**
     * This is the nested OnItemSelectedListener declared below, not the shared callback type. It
     * may be null, in which case the buttons just close the dialog.
     */
    private final OnItemSelectedListener selectedListener;
    public Dialog_Live_Assignment_Room(Context context, OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        final View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_assignment_room, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Width is 70% of the screen, e.g. 756 of 1080 pixels; the height keeps the window's own
        // setting.
        params.width = (int) (d.widthPixels * 0.7);
        params.dimAmount = 0.3f;
        dialogWindow.setAttributes(params);
        setCancelable(false);
    }

    @Override
    protected void initView() {
        tv_dialogPriNotify_agree = findViewById(R.id.tv_dialogPriNotify_agree);
        tv_dialog_cancel = findViewById(R.id.tv_dialog_cancel);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        tv_dialog_cancel.setOnClickListener(this);
        tv_dialogPriNotify_agree.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_dialogPriNotify_agree) {//确定
            if (selectedListener != null) {
                // The boolean results of both listener methods are ignored.
                selectedListener.onItemSelected();
            }
            dismiss();
        } else if (id == R.id.tv_dialog_cancel) {//取消
            if (selectedListener != null) {
                selectedListener.onDismiss();
            }
            dismiss();
        }
    }

    public interface OnItemSelectedListener {
        boolean onItemSelected();

        boolean onDismiss();
    }
}
