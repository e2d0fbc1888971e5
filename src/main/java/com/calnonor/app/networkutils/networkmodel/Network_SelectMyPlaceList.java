/*
 * Request model holding one primitive role id; the constructor's msg code is an /auth path ending
 * in findMyPlaces.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectMyPlaceList extends BaseHttpRequestEntity {

    public Network_SelectMyPlaceList() {
        setMsgCode("/auth/V1.8.3/avatar/findMyPlaces");
    }

    /**
     * Reads 0 until set.
     */
    private long avatarRoleId;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
