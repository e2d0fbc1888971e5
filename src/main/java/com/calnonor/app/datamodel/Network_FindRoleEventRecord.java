/*
 * Request entity for the findRoleEventRecord path, which the constructor sets as its message code.
 * Callers fill avatarRoleId and avatarEventEntityId, both boxed Longs that stay null until their
 * setters run.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindRoleEventRecord extends BaseHttpRequestEntity {

    private Long avatarRoleId;

    public Network_FindRoleEventRecord() {
        this.setMsgCode("/auth/V1.8.3/avatar/findRoleEventRecord");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarEventEntityId() {
        return avatarEventEntityId;
    }

    public void setAvatarEventEntityId(Long avatarEventEntityId) {
        this.avatarEventEntityId = avatarEventEntityId;
    }

    private Long avatarEventEntityId;
}
