/*
 * Request entity for the robPlayer call in a pia live room: the constructor binds the path, and
 * the caller sets the room, the replaced player slot and the replacing user.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * <p>抢角色</p>
 *
 */
public class Network_RobPlayer extends BaseHttpRequestEntity {

    /** 游戏房间ID */
    private long piaLiveRoomId;
    /** 被替换角色游戏直播间角色ID */
    private long piaLiveRoomPlayerId;
    /** 替换的直播间人物ID */
    private long piaLiveRoomUserId;

    /**
     * The three ids are primitive longs, so any id that is not set reads as 0, not null.
     */
    public Network_RobPlayer(){
        setMsgCode("/auth/V1.8.2/piaLiveRoom/robPlayer");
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
