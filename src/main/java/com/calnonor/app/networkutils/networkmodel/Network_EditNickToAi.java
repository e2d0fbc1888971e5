/*
 * Request entity for renaming an avatar role: the constructor fixes the endpoint path, and callers
 * set the role ID and the new nickname.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_EditNickToAi extends BaseHttpRequestEntity {
    public Network_EditNickToAi() {
        setMsgCode("/auth/V1.8.9/avatar/editNickToAi");
    }
    /**
     * Primitive long, so an unset role ID reads as 0, never null.
     */
    private long avatarRoleId; //avatar角色id
    private String nickName; // 角色昵称

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
