package com.calnonor.app.ui.unity.im.thirdpush;

import android.content.Context;
import android.os.Bundle;
import android.net.Uri;

import com.huawei.hms.push.HmsMessageService;
import com.calnonor.app.system.LogManager;

/**
 * Huawei push service: a new token goes to the IM offline push, and the unread count is shown
 * as the badge of the Huawei launcher.
 */
public class HUAWEIHmsMessageService extends HmsMessageService {
    private static final String TAG = "HUAWEIHmsMessageService";

    @Override
    public void onNewToken(String token) {
        LogManager.i(TAG + " onNewToken");
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }

    /**
     * Other launchers have no such provider; the call then fails quietly.
     */
    public static void updateBadge(final Context context, final int number) {
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            String launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                    .getComponent().getClassName();
            extra.putString("class", launcher);
            extra.putInt("badgenumber", number);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            LogManager.i(TAG + " updateBadge failed: " + e.getMessage());
        }
    }
}
