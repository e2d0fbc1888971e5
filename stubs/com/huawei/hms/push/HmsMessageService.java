// Stand-in for Huawei HMS push (com.huawei.hms:push, not served; push is not rebuilt): the base of the app's push service; without HMS no token or message is ever delivered.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    /** Called by HMS with a new push token; never called here. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
