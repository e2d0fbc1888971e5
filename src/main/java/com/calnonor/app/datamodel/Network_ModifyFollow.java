/*
 * Request entity for the V1.8.3 modifyFollow path, which the constructor sets. Along with
 * avatarRoleId and followStatus it carries myAvatarRoleId, a field the V1.8.6 follow request does
 * not have.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyFollow extends BaseHttpRequestEntity {

    private Long avatarRoleId;
    private int followStatus;
    /**
     * Boxed Long like avatarRoleId, so both ids stay null until set, while followStatus is a
     * primitive int that holds 0.
     */
    private Long myAvatarRoleId;

    public Network_ModifyFollow() {
        this.setMsgCode("/auth/V1.8.3/avatar/modifyFollow");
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

    public Long getMyAvatarRoleId() {
        return myAvatarRoleId;
    }

    public void setMyAvatarRoleId(Long myAvatarRoleId) {
        this.myAvatarRoleId = myAvatarRoleId;
    }
}
