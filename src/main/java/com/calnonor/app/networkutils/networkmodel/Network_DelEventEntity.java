/*
 * Carries the two identifiers for a delete call on an event entity. The constructor fixes the
 * route string through the inherited setMsgCode, and callers then fill each id through its setter.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_DelEventEntity extends BaseHttpRequestEntity {

    /**
     * This is a boxed Long, so it stays null rather than 0 until setAvatarEventEntityId is called,
     * and a null can be passed back in to clear it.
     */
    private Long avatarEventEntityId;
    private Long avatarRoleId;

    public Network_DelEventEntity() {
        setMsgCode("/auth/V1.8.3/avatar/delEventEntity");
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
