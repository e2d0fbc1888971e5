/*
 * Request body for the queryInitiateUser call on one pia room, with an optional endTime.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_QueryInitiateUser extends BaseHttpRequestEntity {

    public Network_QueryInitiateUser() {
        setMsgCode("/auth/V1.8.0/piaGame/queryInitiateUser");
    }

    /**
     * Boxed Long, so endTime can be left null, while piaRoomId is a primitive long that reads 0.
     */
    private Long endTime;
    private long piaRoomId;

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }
}
