/*
 * Request object for the robPlayer route of the avatar live room. It keeps the same room, player
 * and user id triple, with the message code fixed when the object is built.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingRobPlayer extends BaseHttpRequestEntity{
    /**
     * Because these ids are primitive longs, they start at 0. An id the caller forgets to set is
     * indistinguishable from an id that really is 0.
     */
    private long avatarLiveRoomId;
    private long avatarLiveRoomPlayerId;
    private long avatarLiveRoomUserId;

    public Network_ModellingRobPlayer(){
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/robPlayer");
    }

    public long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    public long getAvatarLiveRoomPlayerId() {
        return avatarLiveRoomPlayerId;
    }

    public void setAvatarLiveRoomPlayerId(long avatarLiveRoomPlayerId) {
        this.avatarLiveRoomPlayerId = avatarLiveRoomPlayerId;
    }

    public long getAvatarLiveRoomUserId() {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(long avatarLiveRoomUserId) {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }
}
