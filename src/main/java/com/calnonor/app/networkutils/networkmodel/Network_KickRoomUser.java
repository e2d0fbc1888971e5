/*
 * Request entity for removing a user from a room: the constructor sets a fixed message code, and
 * the caller then sets the room, room-user and acting-user ids.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_KickRoomUser extends BaseHttpRequestEntity{

    public Network_KickRoomUser(){
        this.setMsgCode("/auth/V1.8.0/piaRoom/kickRoomUser");
    }

    /**
     * The room id is a boxed Long, so unlike the two primitive ids it stays null until set, and
     * unboxing that null into a long throws NullPointerException.
     */
    private Long piaRoomId;
    private long piaRoomUserId;
    private long userId;

    public Long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(Long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    public long getPiaRoomUserId() {
        return piaRoomUserId;
    }

    public void setPiaRoomUserId(long piaRoomUserId) {
        this.piaRoomUserId = piaRoomUserId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
