/*
 * Builds a request on the same selectEventRoleDataList endpoint name, but under V1.9.1 and keyed
 * only by an event id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectEventRoleList extends BaseHttpRequestEntity {
    public Network_SelectEventRoleList() {
        setMsgCode("/auth/V1.9.1/avatar/selectEventRoleDataList");
    }

    /**
     * This is a primitive long, so an unset event id reads 0.
     */
    private long avatarEventId;

    public long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }
}
