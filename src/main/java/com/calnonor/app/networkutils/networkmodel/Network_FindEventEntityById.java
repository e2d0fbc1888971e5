/*
 * Request that looks up one event by id, with the message code path set once in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindEventEntityById extends BaseHttpRequestEntity {

    /**
     * 事件ID
     */
    private long avatarEventId;

    /**
     * The id here is a primitive long rather than the boxed Long used by the event attribute
     * request, so it reads 0 when never set.
     */
    public Network_FindEventEntityById() {
        this.setMsgCode("/auth/V1.8.5/avatarEvent/findEventById");
    }

    public long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }
}
