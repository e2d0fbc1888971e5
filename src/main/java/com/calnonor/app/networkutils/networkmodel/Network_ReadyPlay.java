/*
 * Request entity for the readyPlay message code, carrying a pia room id and a pia room user id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ReadyPlay extends BaseHttpRequestEntity{
    public Network_ReadyPlay(){
        setMsgCode("/auth/V1.8.0/piaRoom/readyPlay");
    }
    /**
     * Both are primitive longs, so each reads 0 until its setter runs.
     */
    private long piaRoomId;
    private long piaRoomUserId;

    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    public long getPiaRoomUserId() {
        return piaRoomUserId;
    }

    public void setPiaRoomUserId(long piaRoomUserId) {
        this.piaRoomUserId = piaRoomUserId;
    }
}
