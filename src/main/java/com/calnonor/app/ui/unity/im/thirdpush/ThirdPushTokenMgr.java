/*
 * Single shared object that keeps the last vendor push token and registers it with the IM offline
 * push. Callers must store a token with setThirdPushToken before setPushTokenToTIM can do
 * anything. The business id is chosen by brand checks in a fixed order, so a phone that matches
 * more than one takes the first match. The result is only logged.
 */
package com.calnonor.app.ui.unity.im.thirdpush;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.unity.im.thirdpush.utils.BrandUtil;
import com.calnonor.app.ui.unity.im.thirdpush.utils.PrivateConstants;

/**
 * Keeps the vendor push token of this phone and hands it to the IM offline push, with the
 * business id of the phone's push channel, so offline messages reach it.
 */
public class ThirdPushTokenMgr {
    private static final String TAG = "ThirdPushTokenMgr";
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    /**
     * Only the last token set is kept; it is null until setThirdPushToken runs.
     */
    private String mThirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public void setThirdPushToken(String token) {
        mThirdPushToken = token;
    }

    /**
     * Does nothing until a token is known.
     */
    public void setPushTokenToTIM() {
        String token = mThirdPushToken;
        // Both null and "" stop here, before any brand check.
        if (TextUtils.isEmpty(token)) {
            LogManager.i(TAG + " setPushTokenToTIM third token is empty");
            return;
        }
        long businessID;
        if (BrandUtil.isBrandXiaoMi()) {
            businessID = PrivateConstants.XM_PUSH_BUZID;
        } else if (BrandUtil.isBrandHuawei()) {
            businessID = PrivateConstants.HW_PUSH_BUZID;
        } else if (BrandUtil.isBrandVivo()) {
            businessID = PrivateConstants.VIVO_PUSH_BUZID;
        } else if ("oppo".equalsIgnoreCase(Build.BRAND) || "oppo".equalsIgnoreCase(Build.MANUFACTURER)) {
            businessID = PrivateConstants.OPPO_PUSH_BUZID;
        } else if (BrandUtil.isGoogleServiceSupport()) {
            businessID = PrivateConstants.GOOGLE_FCM_PUSH_BUZID;
        } else {
            // No brand match and no Google services: no config is sent.
            LogManager.i(TAG + " setPushTokenToTIM no vendor push channel on this phone");
            return;
        }
        V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(businessID, token);
        // The call is asynchronous; success or failure only reaches the log, and nothing retries.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogManager.i(TAG + " setOfflinePushToken err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                LogManager.i(TAG + " setOfflinePushToken success");
            }
        });
    }
}
