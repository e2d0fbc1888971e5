/*
 * Request entity for removing a user from a live room: the constructor fixes the message code, and
 * the caller sets the live room id and a room-user id, where Network_KickPlayer takes a player id
 * instead.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_KickUser extends BaseHttpRequestEntity {
    public Network_KickUser(){
        this.setMsgCode("/auth/V1.8.2/piaLiveRoom/kickUser");
    }

    private long piaLiveRoomId;
    private long piaLiveRoomUserId;

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }

    public long getPiaLiveRoomUserId() {
        return piaLiveRoomUserId;
    }

    public void setPiaLiveRoomUserId(long piaLiveRoomUserId) {
        this.piaLiveRoomUserId = piaLiveRoomUserId;
    }
}
