// Stand-in for Huawei HMS push (com.huawei.hms:push, not served; push is not rebuilt): no push token can be issued.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** Returns null: without HMS there is no token. */
    public String getToken(String appId, String scope) {
        return null;
    }
}
