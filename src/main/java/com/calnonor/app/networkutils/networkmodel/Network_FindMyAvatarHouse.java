/*
 * Request keyed by one role id, with its message code path fixed in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindMyAvatarHouse extends BaseHttpRequestEntity {
    /**
     * Primitive long, so it reads 0 until setAvatarRoleId is called.
     */
    private long avatarRoleId;

    public Network_FindMyAvatarHouse() {
        this.setMsgCode("/auth/V1.8.5/avatar/findMyAvatarHouseNew");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
