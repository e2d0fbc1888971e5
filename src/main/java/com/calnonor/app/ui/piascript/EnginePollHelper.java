/*
 * Keeps Poll running on the main thread from the first call onward: the runnable reposts itself
 * after each Poll, and the synchronized null check stops a second call from starting a second
 * loop.
 */
package com.calnonor.app.ui.piascript;

import android.os.Handler;
import android.os.Looper;

import com.calnonor.app.system.VCApplication;
import com.gme.TMG.ITMGContext;

/**
 * GME引擎的定时Poll：在主线程每33毫秒调用一次ITMGContext.Poll()，驱动引擎回调。进程内只启动一次。
 */
public class EnginePollHelper {

    private static final int POLL_INTERVAL_MS = 33;
    private static EnginePollHelper instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            ITMGContext.GetInstance(VCApplication.getInstance()).Poll();
            // Reposting after Poll returns makes the period 33 ms plus the time Poll takes.
            handler.postDelayed(this, POLL_INTERVAL_MS);
        }
    };

    private EnginePollHelper() {
    }

    public static synchronized void createEnginePollHelper() {
        if (instance == null) {
            instance = new EnginePollHelper();
            instance.handler.postDelayed(instance.pollRunnable, POLL_INTERVAL_MS);
        }
    }
}
