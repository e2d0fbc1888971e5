/*
 * Serves as the base for the app's dialogs. onCreate calls setContentLayout, initView, initData
 * and initListener in that order, so subclasses must set their content in setContentLayout before
 * initView looks up views. The size helpers rewrite this dialog's window layout parameters as
 * fractions of the given context's display metrics.
 */
package com.calnonor.app.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * BaseDialog
 */
public abstract class Base_Dialog extends Dialog {
    /**
     * 默认宽度百分比：80%
     */
    private final double dDefaultWidthPercent = 0.8;

    public Base_Dialog(Context context) {
        super(context);
    }

    protected Base_Dialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public Base_Dialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout();
        initView();
        initData();
        initListener();
    }

    //设置控件的layout资源
    protected abstract void setContentLayout();

    //初始化控件
    protected abstract void initView();

    //初始化数据
    protected abstract void initData();

    //初始化监听，主要是控件的监听
    protected abstract void initListener();

    /**
     * 设置对话框标准宽度
     *
     * @param context 上下文
     */
    public void setDialogRegulationsWith(Context context) {
        // Uses 80 percent of the display width; a display 1080 pixels wide gives 864.
        setDialogWidth(dDefaultWidthPercent, context);
    }

    /**
     * 设置对话框宽度
     *
     * @param dDefaultWidth 尺寸百分比
     * @param context       上下文
     */
    public void setDialogWidth(double dDefaultWidth, Context context) {
        // A null context leaves the size unchanged.
        if (context == null) return;
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lParams = dialogWindow.getAttributes();
        DisplayMetrics dMetrics = context.getResources().getDisplayMetrics();
        lParams.width = (int) (dMetrics.widthPixels * dDefaultWidth);
        dialogWindow.setAttributes(lParams);
    }

    /**
     * 设置对话框高度
     *
     * @param context 上下文
     */
    public void setDialogHeigh(Context context) {
        if (context == null) return;
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lParams = dialogWindow.getAttributes();
        DisplayMetrics dMetrics = context.getResources().getDisplayMetrics();
        // The height is fixed at 0.67 of the display height; 1920 times 0.67 is 1286.4, which
        // truncates to 1286.
        lParams.height = (int) (dMetrics.heightPixels * 0.67);
        dialogWindow.setAttributes(lParams);
    }

    /**
     * 设置对话框宽高
     *
     * @param dDefaultWidth 宽度尺寸百分比
     * @param dDefaultHeigh 高度尺寸百分比
     * @param context       上下文
     */
    public void setDialogSize(double dDefaultWidth, double dDefaultHeigh, Context context) {
        if (context == null) return;
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lParams = dialogWindow.getAttributes();
        DisplayMetrics dMetrics = context.getResources().getDisplayMetrics();
        lParams.width = (int) (dMetrics.widthPixels * dDefaultWidth);
        // Subtracts a flat 200 pixels after scaling; a height of 1920 with a fraction of 0.5 gives
        // 760.
        lParams.height = (int) (dMetrics.heightPixels * dDefaultHeigh - 200);
        // x and y are offsets that the window manager applies according to the window's gravity.
        lParams.x = 200;
        lParams.y = 200;
        dialogWindow.setAttributes(lParams);
    }

    /**
     * 显示底部对话框
     *
     * @param context 上下文
     */
    public void showBottomDialog(Context context) {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Unlike the other helpers, this one has no null check, so context must not be null. The
        // window spans the full display width and sizes its height to its content.
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dMetrics = context.getResources().getDisplayMetrics();
        params.width = dMetrics.widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
