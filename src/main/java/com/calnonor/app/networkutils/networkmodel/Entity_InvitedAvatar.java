/*
 * Plain holder pairing an avatar role id with a user id; both are primitive longs that read as 0
 * until set.
 */
package com.calnonor.app.networkutils.networkmodel;

public class Entity_InvitedAvatar {
    private long avatarRoleId;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    private long userId;

}
