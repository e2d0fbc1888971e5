package com.calnonor.app.ui.unity.im.thirdpush.utils;

import com.calnonor.app.utils.SharedPreferenceUtil;

/**
 * The IM login of this device: user id, signature, token, face and the auto-login flag. Each value
 * is kept in the preferences as it is set, so it outlives the process.
 */
public class UserInfo {
    private static final String PREFIX = "im_user_info_";
    private static UserInfo sUserInfo;

    private String userId;
    private String userSig;
    private String token;
    private String avatar;
    private boolean autoLogin;

    public static synchronized UserInfo getInstance() {
        if (sUserInfo == null) {
            sUserInfo = new UserInfo();
        }
        return sUserInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        SharedPreferenceUtil.putString(PREFIX + "userId", userId);
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
        SharedPreferenceUtil.putString(PREFIX + "userSig", userSig);
    }

    public void setToken(String token) {
        this.token = token;
        SharedPreferenceUtil.putString(PREFIX + "token", token);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        SharedPreferenceUtil.putString(PREFIX + "avatar", avatar);
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
        SharedPreferenceUtil.putBoolean(PREFIX + "autoLogin", autoLogin);
    }
}
