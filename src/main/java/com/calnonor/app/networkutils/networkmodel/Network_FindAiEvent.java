/*
 * Request for a single AI event, keyed by a primitive event id that defaults to zero; the
 * constructor assigns the event lookup message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAiEvent extends BaseHttpRequestEntity {

    private long avatarEventId;

    public Network_FindAiEvent() {
        setMsgCode("/auth/V1.8.8/avatarEvent/findAiEvent");
    }

    public long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }
}
