// Stand-in for the Douyin open SDK (com.bytedance.ies.ugc.aweme:opensdk-china-external, not served; share is not rebuilt): without the Douyin app no share is supported or sent.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;

public class DouYinOpenApi {

    public boolean isShareSupportFileProvider() {
        return false;
    }

    public boolean isAppSupportMixShare() {
        return false;
    }

    /** Sends nothing; returns false. */
    public boolean share(Share.Request request) {
        return false;
    }

    /** No Douyin result can arrive here, so the intent is reported as an error intent. */
    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (handler != null) {
            handler.onErrorIntent(intent);
        }
        return false;
    }
}
