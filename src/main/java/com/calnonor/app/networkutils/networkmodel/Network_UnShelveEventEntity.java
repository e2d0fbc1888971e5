/*
 * Request entity holding an event entity id and an avatar role id; its constructor sets the
 * inherited message code to the unshelve-event-entity path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UnShelveEventEntity extends BaseHttpRequestEntity {

    /**
     * Both ids are boxed Longs, so each stays null until its own setter is called.
     */
    private Long avatarEventEntityId;

    private Long avatarRoleId;


    public Network_UnShelveEventEntity() {
        setMsgCode("/auth/V1.8.3/avatar/unShelveEventEntity");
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
