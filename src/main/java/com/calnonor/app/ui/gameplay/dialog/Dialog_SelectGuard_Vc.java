/*
 * Asks the player to confirm a choice with two buttons and reports only the confirm button. The
 * blue button calls the listener, if any, and then closes; the yellow button, Back and an outside
 * tap just close without calling it. The window takes 90 percent of the screen width and the full
 * screen height. initView must run before initListener, since the listener step uses the buttons
 * it finds.
 */
package com.calnonor.app.ui.gameplay.dialog;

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
 * @Description: [遇] - 被守卫者 攻击了，选择守护
 */
public class Dialog_SelectGuard_Vc extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    public interface OnItemSelectedListener {
        /**
         * Takes no arguments, so the owner learns only that the player confirmed; the boolean it
         * returns is ignored.
         */
        boolean onItemSelected();
    }

    private final Context mCtx;
    private final OnItemSelectedListener selectedListener;

    private AppCompatTextView dialog_tv_use_yellow;               //按钮:取消
    private AppCompatTextView dialog_tv_use_blue;                 //按钮:使用


    public Dialog_SelectGuard_Vc(Context mCtx, OnItemSelectedListener selectedListener) {
        super(mCtx, R.style.dialogNormalDark);
        this.mCtx = mCtx;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_select_guard_vc, null));
        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        int width = (int) (dm.widthPixels * 0.90);
        // A factor of 1.0 makes the window as tall as the screen in pixels; no dim amount is set
        // here, unlike the task dialogs.
        int height = (int) (dm.heightPixels * 1.0);
        layoutParams.width = width;
        layoutParams.height = height;
        window.setAttributes(layoutParams);

        setCancelable(true);
    }


    protected void initView() {
        dialog_tv_use_yellow = findViewById(R.id.dialog_tv_use_yellow);             //按钮:取消
        dialog_tv_use_blue = findViewById(R.id.dialog_tv_use_blue);                 //按钮:使用

    }

    /**
     * Nothing to load; the dialog shows only what its layout provides.
     */
    protected void initData() {

    }

    protected void initListener() {
        dialog_tv_use_yellow.setOnClickListener(this);             //按钮:取消
        dialog_tv_use_blue.setOnClickListener(this);                 //按钮:使用

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.dialog_tv_use_blue) {   //使用
            if (selectedListener != null) {
                selectedListener.onItemSelected();
            }
            // Dismissed even when no listener was given, so confirm always closes the dialog.
            dismiss();
        } else if (id == R.id.dialog_tv_use_yellow) {
            dismiss();
        }

    }


}
