/*
 * Request entity naming a background and a role by primitive long IDs, with its path fixed in the
 * constructor through setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 更换房屋背景
 */
public class Network_ChangeHouseBackground extends BaseHttpRequestEntity {

    /**
     * Unset IDs are 0, not null, and no setter checks that either ID is positive.
     */
    private long avatarHouseBackgroundId;
    private long avatarRoleId;

    public Network_ChangeHouseBackground() {
        setMsgCode("/auth/V1.8.3/avatar/changeHouseBackground");
    }

    public long getAvatarHouseBackgroundId() {
        return avatarHouseBackgroundId;
    }

    public void setAvatarHouseBackgroundId(long avatarHouseBackgroundId) {
        this.avatarHouseBackgroundId = avatarHouseBackgroundId;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
