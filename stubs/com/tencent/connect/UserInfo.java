// Stand-in for the QQ open SDK (com.tencent.tauth:qqopensdk, not served; sign-in and share are not rebuilt): the user-info request, which reports an error.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onError(new UiError(-6, "QQ open SDK is not available in this build", null)));
        }
    }
}
