/*
 * Request entity for the V1.8.6 modifyFollow path, which the constructor sets as its message code.
 * avatarRoleId is a boxed Long that stays null until set, whereas followStatus is a primitive int
 * and holds 0 if it is never set.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FriendsModifyFollow extends BaseHttpRequestEntity {

    private Long avatarRoleId;
    private int followStatus;

    public Network_FriendsModifyFollow() {
        this.setMsgCode("/auth/V1.8.6/avatar/modifyFollow");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

}
