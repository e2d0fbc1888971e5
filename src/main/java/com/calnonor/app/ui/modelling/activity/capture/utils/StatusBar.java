/*
 * Wraps one Activity and colours its status bar with a colour resource, with the layout extended
 * underneath the bar.
 */
package com.calnonor.app.ui.modelling.activity.capture.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色：内容延伸到状态栏下，状态栏设为给定颜色（颜色资源 id）
 */
public class StatusBar {

    private final Activity activity;

    public StatusBar(Activity activity) {
        this.activity = activity;
    }

    /**
     * colorRes is a resource id, not a colour value; it is resolved through
     * ContextCompat.getColor.
     */
    public void setColor(int colorRes) {
        Window window = activity.getWindow();
        // Translucent status has to be cleared and bar backgrounds drawn by the window, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
