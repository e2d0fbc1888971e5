/*
 * Request for an event's dub cost, keyed by a primitive event id that is zero until set; the
 * message code points at findEventDubCost under avatarEvent.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindDialogDubCost extends BaseHttpRequestEntity {

    private long avatarEventId;

    public Network_FindDialogDubCost() {
        setMsgCode("/auth/V1.8.8/avatarEvent/findEventDubCost");
    }

    public long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }
}
