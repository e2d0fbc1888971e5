/*
 * Request body for visiting a main event, carrying the acting role id and the visited event id;
 * the constructor fixes the message code to the V1.8.5 avatarEvent/visitMainEvent path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_VisitMainEvent extends BaseHttpRequestEntity {

    /**
     * Both ids are primitive longs, so an id that is never set reads back as 0, not null.
     */
    private long avatarRoleId, visitedEventId;

    public Network_VisitMainEvent() {
        setMsgCode("/auth/V1.8.5/avatarEvent/visitMainEvent");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getVisitedEventId() {
        return visitedEventId;
    }

    public void setVisitedEventId(long visitedEventId) {
        this.visitedEventId = visitedEventId;
    }
}
