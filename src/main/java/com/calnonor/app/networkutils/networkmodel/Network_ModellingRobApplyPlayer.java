/*
 * Request object for the robApplyPlayer route of the avatar live room. Building it sets the
 * message code, and the room, player and user ids are then set one by one through the setters.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingRobApplyPlayer extends BaseHttpRequestEntity{
    /**
     * These ids are primitive longs that default to 0. A request built without calling a setter
     * therefore carries 0 for that id rather than leaving it empty.
     */
    private long avatarLiveRoomId;
    private long avatarLiveRoomPlayerId;
    private long avatarLiveRoomUserId;

    public Network_ModellingRobApplyPlayer(){
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/robApplyPlayer");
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
