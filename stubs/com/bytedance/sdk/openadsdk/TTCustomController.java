// Stand-in for the Pangle ad SDK (com.pangle.cn:ads-sdk-pro, not served; ads are not rebuilt): the app's answers about which device data the SDK may use.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {

    public boolean isCanUsePhoneState() {
        return true;
    }
}
