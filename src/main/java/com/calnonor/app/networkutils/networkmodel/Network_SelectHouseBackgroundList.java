/*
 * Request model holding one role id, with an /auth path fixed as its inherited msg code at
 * construction.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectHouseBackgroundList extends BaseHttpRequestEntity {

    public Network_SelectHouseBackgroundList() {
        setMsgCode("/auth/V1.8.3/avatar/selectHouseBackgroundList");
    }

    /**
     * Primitive long, so it reads 0 until setAvatarRoleId is called.
     */
    private long avatarRoleId;//创建者的avatarRoleId

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
