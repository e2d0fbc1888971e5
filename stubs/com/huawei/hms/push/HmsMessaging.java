// Stand-in for Huawei HMS push (com.huawei.hms:push, not served; push is not rebuilt): switching push on fails.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {

    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public Task<Void> turnOnPush() {
        return Task.failed(new UnsupportedOperationException("HMS push is not available in this build"));
    }
}
