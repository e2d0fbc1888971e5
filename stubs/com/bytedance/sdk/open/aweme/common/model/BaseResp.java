// Stand-in for the Douyin open SDK (com.bytedance.ies.ugc.aweme:opensdk-china-external, not served; share is not rebuilt): base of responses.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();
}
