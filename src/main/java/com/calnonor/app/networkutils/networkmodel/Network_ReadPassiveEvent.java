/*
 * Request entity for the readPassiveEvent message code. It names one event record by its id,
 * together with avatarRoleId and fromAvatarRoleId.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ReadPassiveEvent extends BaseHttpRequestEntity {
    public Network_ReadPassiveEvent() {
        setMsgCode("/auth/V1.8.3/avatar/readPassiveEvent");
    }

    /**
     * All three ids are primitive longs, so any id left unset reads 0, and the setters accept any
     * value without checking.
     */
    private long avatarRoleEventRecordId;
    private long avatarRoleId;
    private long fromAvatarRoleId;

    public long getAvatarRoleEventRecordId() {
        return avatarRoleEventRecordId;
    }

    public void setAvatarRoleEventRecordId(long avatarRoleEventRecordId) {
        this.avatarRoleEventRecordId = avatarRoleEventRecordId;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getFromAvatarRoleId() {
        return fromAvatarRoleId;
    }

    public void setFromAvatarRoleId(long fromAvatarRoleId) {
        this.fromAvatarRoleId = fromAvatarRoleId;
    }
}
