/*
 * Helpers for moving player views between containers.
 */
package com.calnonor.app.videoplayer.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 播放器视图工具
 */
public class Utils {

    /**
     * 将 View 从其父容器移除，便于重新添加到其他容器
     */
    public static void removeViewFormParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // A view with no parent, or whose parent is not a ViewGroup, such as the root of a window,
        // is left as it is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
