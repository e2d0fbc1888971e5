// Stand-in for TUIKit's GeneralConfig (not served): the logged-in user's TUIKit settings.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    private String userNickname;
    private String userFaceUrl;

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setUserFaceUrl(String userFaceUrl) {
        this.userFaceUrl = userFaceUrl;
    }
}
