// Stand-in for the QQ open SDK (com.tencent.tauth:qqopensdk, not served; sign-in and share are not rebuilt): no session is ever valid; login, share and publish report an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

/**
 * Unlike the QQ open SDK, which hands sign-in and sharing off to QQ or a web page, these calls
 * only post an error with code -6 to the listener on the main looper, and onActivityResultData and
 * handleResultData never pass a result on.
 */
public class Tencent {

    /** Error code reported by every call that would need the QQ service. */
    public static final int ERROR_NOT_AVAILABLE = -6;
    static final String MESSAGE_NOT_AVAILABLE = "QQ open SDK is not available in this build";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    static void reportNotAvailable(IUiListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onError(new UiError(ERROR_NOT_AVAILABLE, MESSAGE_NOT_AVAILABLE, null)));
        }
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        reportNotAvailable(listener);
        return ERROR_NOT_AVAILABLE;
    }

    public void logout(Context context) {
        token.setOpenId(null);
        token.setAccessToken(null, null);
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportNotAvailable(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportNotAvailable(listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportNotAvailable(listener);
    }
}
