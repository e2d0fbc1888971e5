package com.calnonor.app.ads.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 广告下载状态提示：复用同一个 Toast
 */
public class TToast {

    private static Toast sToast;

    public static void show(Context context, String msg, int duration) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), msg, duration);
        sToast.show();
    }
}
