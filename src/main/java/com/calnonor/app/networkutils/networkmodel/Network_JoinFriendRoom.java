/*
 * Request entity for joining a friend's room: the constructor passes a fixed path string to the
 * inherited setMsgCode, and the caller then sets the room, the friend and the acting user as plain
 * long ids.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_JoinFriendRoom extends BaseHttpRequestEntity {

    public Network_JoinFriendRoom(){
        this.setMsgCode("/auth/V1.8.0/piaRoom/joinFriendRoom");
    }

    /**
     * All three ids are primitive longs, so any id that is never set reads back as 0, not null.
     */
    private long piaRoomId;
    private long friendUserId;
    private long userId;

    public long getFriendUserId() {
        return friendUserId;
    }

    public void setFriendUserId(long friendUserId) {
        this.friendUserId = friendUserId;
    }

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
