// Stand-in for the Kwai open SDK (com.github.kwaisocial:kwai-opensdk-withauth, not served; share is not rebuilt): the API.
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;

import com.kwai.opensdk.sdk.model.base.BaseReq;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;

public interface IKwaiOpenAPI {
    void setOpenSdkConfig(OpenSdkConfig config);

    String getOpenAPISessionId();

    void addKwaiAPIEventListerer(IKwaiAPIEventListener listener);

    void removeKwaiAPIEventListerer();

    boolean sendReq(BaseReq req, Activity activity);
}
