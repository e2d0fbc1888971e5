/*
 * Request for another role's avatar house, keyed by a primitive target role id that is zero until
 * set; the message code points at the findAvatarHouseNew path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAvatarHouse extends BaseHttpRequestEntity {

    private long toAvatarRoleId;

    public Network_FindAvatarHouse() {
        setMsgCode("/auth/V1.8.8/avatar/findAvatarHouseNew");
    }

    public long getToAvatarRoleId() {
        return toAvatarRoleId;
    }

    public void setToAvatarRoleId(long toAvatarRoleId) {
        this.toAvatarRoleId = toAvatarRoleId;
    }
}
