/*
 * Builds the event role data request for one role and one event entity; the constructor sets the
 * auth V1.8.3 avatar selectEventRoleDataList path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectEventRoleDataList extends BaseHttpRequestEntity {
    public Network_SelectEventRoleDataList(){
        setMsgCode("/auth/V1.8.3/avatar/selectEventRoleDataList");
    }

    /**
     * Both ids here are primitive longs, so neither can be null and each reads 0 until its setter
     * runs.
     */
    private long avatarRoleId;

    private long avatarEventEntityId;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getAvatarEventEntityId() {
        return avatarEventEntityId;
    }

    public void setAvatarEventEntityId(long avatarEventEntityId) {
        this.avatarEventEntityId = avatarEventEntityId;
    }
}
