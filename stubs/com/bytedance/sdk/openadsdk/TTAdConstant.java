// Stand-in for the Pangle ad SDK (com.pangle.cn:ads-sdk-pro, not served; ads are not rebuilt): constants.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAdConstant() {
    }
}
