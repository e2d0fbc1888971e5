/*
 * Request entity holding an event entity id and an avatar role id; its constructor sets the
 * inherited message code to the update-event-like path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UpdateEventLike extends BaseHttpRequestEntity {

    /**
     * Unlike the boxed ids in the unshelve request, both ids here are primitive longs and read 0
     * when unset.
     */
    private long avatarEventEntityId;

    private long avatarRoleId;


    public Network_UpdateEventLike() {
        setMsgCode("/auth/V1.8.3/avatar/updateEventLike");
    }

    public long getAvatarEventEntityId() {
        return avatarEventEntityId;
    }

    public void setAvatarEventEntityId(long avatarEventEntityId) {
        this.avatarEventEntityId = avatarEventEntityId;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
