// Stand-in for the Kwai open SDK (com.github.kwaisocial:kwai-opensdk-withauth, not served; share is not rebuilt): base of requests.
package com.kwai.opensdk.sdk.model.base;

public abstract class BaseReq {
    public String sessionId;
    public String transaction;

    public abstract String getCommand();
}
