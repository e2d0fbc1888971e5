// Stand-in for the Pangle ad SDK (com.pangle.cn:ads-sdk-pro, not served; ads are not rebuilt): initialisation fails and every ad load reports an error, so no ad is ever shown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    /** Error code reported for every init and load. */
    public static final int ERROR_NOT_AVAILABLE = -1;
    public static final String MESSAGE_NOT_AVAILABLE = "Pangle ad SDK is not available in this build";

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final TTAdManager MANAGER = context -> new NoAdNative();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (callback != null) {
            MAIN.post(() -> callback.fail(ERROR_NOT_AVAILABLE, MESSAGE_NOT_AVAILABLE));
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** Answers every request with an error on the main thread. */
    private static final class NoAdNative implements TTAdNative {
        @Override
        public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
            MAIN.post(() -> listener.onError(ERROR_NOT_AVAILABLE, MESSAGE_NOT_AVAILABLE));
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            MAIN.post(() -> listener.onError(ERROR_NOT_AVAILABLE, MESSAGE_NOT_AVAILABLE));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            MAIN.post(() -> listener.onError(ERROR_NOT_AVAILABLE, MESSAGE_NOT_AVAILABLE));
        }
    }
}
