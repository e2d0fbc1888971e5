// Stand-in for TPNS push (com.tencent.tpns:tpns, not served; push is not rebuilt): registration always fails, so no token is ever issued.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class XGPushManager {

    /** Error code reported by registerPush. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private XGPushManager() {
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onFail(null, ERROR_NOT_AVAILABLE, "TPNS push is not available in this build"));
        }
    }
}
