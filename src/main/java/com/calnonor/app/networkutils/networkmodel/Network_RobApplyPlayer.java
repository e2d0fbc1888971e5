/*
 * Request naming a pia live room, a player slot and a room user by id, with the robApplyPlayer
 * path set in the constructor. The getters and setters pass the ids through unchanged.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_RobApplyPlayer extends BaseHttpRequestEntity {
    /**
     * All three ids are primitive long, so any id that is not set reads as 0.
     */
    private long piaLiveRoomId;
    private long piaLiveRoomPlayerId;
    private long piaLiveRoomUserId;

    public Network_RobApplyPlayer() {
        setMsgCode("/auth/V1.8.2/piaLiveRoom/robApplyPlayer");
    }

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
