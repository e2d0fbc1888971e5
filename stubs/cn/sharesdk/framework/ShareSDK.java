// Stand-in for ShareSDK (Mob, not served; share is not rebuilt): platforms by name; loop share is never prepared.
package cn.sharesdk.framework;

import cn.sharesdk.framework.loopshare.LoopShareResultListener;

public final class ShareSDK {

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** No loop-share link can arrive, so the listener is told so. */
    public static void prepareLoopShare(LoopShareResultListener listener) {
        if (listener != null) {
            listener.onError(new UnsupportedOperationException("ShareSDK is not available in this build"));
        }
    }
}
