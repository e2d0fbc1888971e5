/*
 * Request object for the robInvitePlayer route. The constructor sets the message code, and the
 * caller supplies the live room id, the player id and the user id through setters.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingRobInvitePlayer extends BaseHttpRequestEntity{
    /**
     * Each id is a primitive long with default 0, so leaving out a setter call yields a zero id. A
     * null check in calling code can never catch an omitted id here.
     */
    private long avatarLiveRoomId;
    private long avatarLiveRoomPlayerId;
    private long avatarLiveRoomUserId;

    public Network_ModellingRobInvitePlayer(){
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/robInvitePlayer");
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
