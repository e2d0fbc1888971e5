// Stand-in for the Aliyun short-video SDK and its UI modules (com.aliyun.video.android:svideopro, vendor repository, not served; the editor is not rebuilt): tells a repeated click within 500 ms.
package com.aliyun.svideo.base.utils;

import android.os.SystemClock;

public final class FastClickUtil {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    private FastClickUtil() {
    }

    /** True when the previous call was less than 500 ms ago. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < MIN_INTERVAL_MS;
        lastClickTime = now;
        return fast;
    }
}
