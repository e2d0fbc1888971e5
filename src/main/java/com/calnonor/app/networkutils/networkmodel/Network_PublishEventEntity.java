/*
 * Request for publishing an event entry within a world for a role: the constructor presets the
 * message code, and the world, entry and role ids are boxed Longs that stay null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 说明：发布事项
 */
public class Network_PublishEventEntity extends BaseHttpRequestEntity {

    private Long avatarWorldId;
    private Long avatarEventEntityId;
    private Long avatarRoleId;

    public Network_PublishEventEntity() {
        // Same endpoint name as Network_PublishEvent but under V1.9.3 instead of V1.8.5.
        setMsgCode("/auth/V1.9.3/avatarEvent/publishEvent");
    }

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public Long getAvatarEventEntityId() {
        return avatarEventEntityId;
    }

    public void setAvatarEventEntityId(Long avatarEventEntityId) {
        this.avatarEventEntityId = avatarEventEntityId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
