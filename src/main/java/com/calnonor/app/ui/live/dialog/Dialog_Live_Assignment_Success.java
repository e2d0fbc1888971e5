/*
 * Centered, non-cancelable notice that an assignment succeeded. Its one button calls the
 * listener's onDismiss and closes the dialog. The nested listener also declares onItemSelected,
 * but this class never calls it.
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
 * 指配成功
 */
public class Dialog_Live_Assignment_Success extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private final Context mCtx;
    private AppCompatTextView tv_dialog_cancel;
    private final OnItemSelectedListener selectedListener;
    public Dialog_Live_Assignment_Success(Context context, OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        final View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_assignment_success, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Width is 80% of the screen, e.g. 864 of 1080 pixels; the height keeps the window's own
        // setting.
        params.width = (int) (d.widthPixels * 0.8);
        params.dimAmount = 0.3f;
        dialogWindow.setAttributes(params);
        setCancelable(false);
    }

    @Override
    protected void initView() {
        tv_dialog_cancel = findViewById(R.id.tv_dialog_cancel);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Only this button has a handler, and setCancelable(false) blocks back press, so it is the
        // only way to close the dialog.
        tv_dialog_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_dialog_cancel) {//确定
            if (selectedListener != null) {
                // The return value is ignored, and dismiss runs even when there is no listener.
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
