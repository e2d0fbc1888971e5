package com.calnonor.app.apptwo.custom.dialog;

import android.content.Context;
import android.content.res.Resources;

/**
 * 底部导航栏高度，用于弹窗在屏幕上的偏移
 */
public class BottomBarHeight {

    /**
     * The system navigation bar height in pixels, or 0 when the system defines none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
