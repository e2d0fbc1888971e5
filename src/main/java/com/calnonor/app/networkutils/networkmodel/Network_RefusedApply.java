/*
 * Request entity for the refusedApply message code, carrying the live room id, the player id and
 * the user id as three primitive longs.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_RefusedApply extends BaseHttpRequestEntity {
    public Network_RefusedApply(){
        setMsgCode("/auth/V1.8.2/piaLiveRoom/refusedApply");
    }
    /**
     * Each id reads 0 until set, so a caller that forgets one still builds the request, with 0 in
     * that slot.
     */
    private long piaLiveRoomId;
    private long piaLiveRoomPlayerId;
    private long piaLiveRoomUserId;

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }

    public long getPiaLiveRoomPlayerId() {
        return piaLiveRoomPlayerId;
    }

    public void setPiaLiveRoomPlayerId(long piaLiveRoomPlayerId) {
        this.piaLiveRoomPlayerId = piaLiveRoomPlayerId;
    }

    public long getPiaLiveRoomUserId() {
        return piaLiveRoomUserId;
    }

    public void setPiaLiveRoomUserId(long piaLiveRoomUserId) {
        this.piaLiveRoomUserId = piaLiveRoomUserId;
    }
}
