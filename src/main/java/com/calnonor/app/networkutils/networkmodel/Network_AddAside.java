/*
 * Request body for adding a narration line in a live room, with the message code fixed in the
 * constructor. It names the room, the player the aside is aimed at, the source role and the text.
 * The three ids are primitive longs, so an unset one reads as 0 rather than null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_AddAside extends BaseHttpRequestEntity {

    public Network_AddAside() {
        setMsgCode("/auth/V1.8.2/piaLiveRoom/addAside1");
    }

    /**
     * 房间id
     * */
    private long piaLiveRoomId;

    /**
     * 对谁旁白
     * */
    private long piaLiveRoomPlayerId;

    /**
     * 来源角色id
     * */
    private long piaLiveRoomUserId;

    /**
     * 	旁白描述
     * */
    private String word;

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

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
