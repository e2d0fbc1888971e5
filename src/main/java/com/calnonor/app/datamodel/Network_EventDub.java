/*
 * Request entity holding one nullable event id; its constructor passes a fixed path string to
 * setMsgCode, so each instance starts with that message code.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_EventDub extends BaseHttpRequestEntity {

    private Long avatarEventId;

    public Network_EventDub() {
        setMsgCode("/auth/V1.8.8/avatarEvent/eventDub");
    }

    public Long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(Long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }
}
