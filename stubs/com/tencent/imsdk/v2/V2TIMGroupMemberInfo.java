// Stand-in for the Tencent IM SDK's V2TIMGroupMemberInfo (in-process IM, see V2TIMManager).
package com.tencent.imsdk.v2;

/**
 * Holds a group member's id, nickname, name card and face URL; toString prints all but the face
 * URL.
 */
public class V2TIMGroupMemberInfo {
    String userID;
    String nickName;
    String nameCard;
    String faceUrl;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNameCard() {
        return nameCard;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    @Override
    public String toString() {
        return "V2TIMGroupMemberInfo{userID=" + userID + ", nickName=" + nickName + ", nameCard=" + nameCard + "}";
    }
}
