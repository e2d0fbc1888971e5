/*
 * Request parameters for selectMyGameVideoList: the constructor sets the endpoint path as the
 * message code, and callers supply piaRoomId and userId through setters.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectMyGameVideoList extends BaseHttpRequestEntity {

    public Network_SelectMyGameVideoList() {
        setMsgCode("/open/V1.8.0/piaGame/selectMyGameVideoList");
    }

    /**
     * Both ids are primitive longs and read 0 until they are set.
     */
    private long piaRoomId;
    private long userId;

    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
