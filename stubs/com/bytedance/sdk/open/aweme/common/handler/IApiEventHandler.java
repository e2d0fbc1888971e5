// Stand-in for the Douyin open SDK (com.bytedance.ies.ugc.aweme:opensdk-china-external, not served; share is not rebuilt): receives requests and responses from Douyin.
package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public interface IApiEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);

    void onErrorIntent(Intent intent);
}
