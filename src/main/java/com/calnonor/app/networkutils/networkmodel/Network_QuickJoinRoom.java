/*
 * Request entity for the piaRoom quickJoinRoom call. The constructor sets that path as the message
 * code, and callers supply a drama id and a user id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_QuickJoinRoom extends BaseHttpRequestEntity {

    public Network_QuickJoinRoom() {
        setMsgCode("/auth/V1.8.0/piaRoom/quickJoinRoom");
    }

    /**
     * Both ids are primitive longs and read 0 if never set.
     */
    private long piaDramaId;
    private long userId;

    public long getPiaDramaId() {
        return piaDramaId;
    }

    public void setPiaDramaId(long piaDramaId) {
        this.piaDramaId = piaDramaId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
