// Stand-in for vivo push (vendor jar, not served; push is not rebuilt): switching push on reports "not supported" and no reg id exists.
package com.vivo.push;

import android.content.Context;

public class PushClient {

    /** State reported by turnOnPush: the system does not support vivo push. */
    public static final int STATE_NOT_SUPPORTED = 101;

    private static final PushClient INSTANCE = new PushClient();

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_SUPPORTED);
        }
    }

    public String getRegId() {
        return null;
    }
}
