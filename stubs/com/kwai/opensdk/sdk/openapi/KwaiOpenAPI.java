// Stand-in for the Kwai open SDK (com.github.kwaisocial:kwai-opensdk-withauth, not served; share is not rebuilt): every request fails at once and its listener is told so; nothing leaves the app.
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kwai.opensdk.sdk.model.base.BaseReq;
import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;

import java.util.UUID;

public class KwaiOpenAPI implements IKwaiOpenAPI {

    /** Error code of every response. */
    public static final int ERROR_NOT_AVAILABLE = -1005;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String sessionId = UUID.randomUUID().toString();
    private IKwaiAPIEventListener listener;

    public KwaiOpenAPI(Context context) {
    }

    @Override
    public void setOpenSdkConfig(OpenSdkConfig config) {
    }

    @Override
    public String getOpenAPISessionId() {
        return sessionId;
    }

    @Override
    public void addKwaiAPIEventListerer(IKwaiAPIEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void removeKwaiAPIEventListerer() {
        this.listener = null;
    }

    @Override
    public boolean sendReq(BaseReq req, Activity activity) {
        final BaseResp resp = new BaseResp(req.getCommand());
        resp.errorCode = ERROR_NOT_AVAILABLE;
        resp.errorMsg = "Kwai open SDK is not available in this build";
        resp.transaction = req.transaction;
        MAIN.post(() -> {
            if (listener != null) {
                listener.onRespResult(resp);
            }
        });
        return false;
    }
}
