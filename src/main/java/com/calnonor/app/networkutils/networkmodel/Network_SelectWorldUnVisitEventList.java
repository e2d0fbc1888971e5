/*
 * Carries the same three ids as the world-message request but no paging fields; the constructor
 * sets the inherited message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectWorldUnVisitEventList extends BaseHttpRequestEntity {

    /**
     * These are primitive longs, so each id reads 0 until its setter is called; no getter or
     * setter validates the value.
     */
    private long avatarRoleId;
    private long visitedRoleId;
    private long avatarWorldId;

    public Network_SelectWorldUnVisitEventList(){
        setMsgCode("/auth/V1.8.3/avatarWorld/selectWorldUnVisitEventList");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getVisitedRoleId() {
        return visitedRoleId;
    }

    public void setVisitedRoleId(long visitedRoleId) {
        this.visitedRoleId = visitedRoleId;
    }

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }
}
