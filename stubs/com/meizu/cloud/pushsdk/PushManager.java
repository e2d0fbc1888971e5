// Stand-in for Meizu push (com.meizu.flyme.internet:push-internal, not served; push is not rebuilt): registration does nothing.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public final class PushManager {

    private PushManager() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
