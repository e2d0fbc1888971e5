// Stand-in for the Aliyun short-video SDK and its UI modules (com.aliyun.video.android:svideopro, vendor repository, not served; the editor is not rebuilt): runs work on the main thread.
package com.aliyun.svideo.common.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
