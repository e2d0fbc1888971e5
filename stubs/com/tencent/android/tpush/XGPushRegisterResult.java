// Stand-in for TPNS push (com.tencent.tpns:tpns, not served; push is not rebuilt): a registration result.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private String token;

    public String getToken() {
        return token;
    }
}
