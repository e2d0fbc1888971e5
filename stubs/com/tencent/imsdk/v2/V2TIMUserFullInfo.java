// Stand-in for the Tencent IM SDK's V2TIMUserFullInfo (in-process IM, see V2TIMManager).
// Only the fields a caller set are applied by V2TIMManager.setSelfInfo.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    /** Named by the app as a map key type only. */
    public enum V2TIMUserInfoModifyFlag {}

    boolean nickNameSet;
    boolean faceUrlSet;

    public void setNickname(String nickName) {
        this.nickName = nickName;
        nickNameSet = true;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
        faceUrlSet = true;
    }
}
