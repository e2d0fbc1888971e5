// Stand-in for the Pangle ad SDK (com.pangle.cn:ads-sdk-pro, not served; ads are not rebuilt): a loaded banner ad (never produced here).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    void render();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    void setSlideIntervalTime(int intervalTime);
}
