/*
 * Request model for the preceding-event list: the constructor stores a selectPreEventList message
 * path, and it carries two primitive long ids, one for the role and one for the event, each
 * reading 0 until set through its setter.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectPreEventEntityNameList extends BaseHttpRequestEntity {
    private long avatarRoleId;
    private long avatarEventId;

    public Network_SelectPreEventEntityNameList(){
        this.setMsgCode("/auth/V1.8.5/avatarEvent/selectPreEventList");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }
}
