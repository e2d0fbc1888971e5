/*
 * Request that adds an aside to a live room. It names the room, the player entry and the room
 * user, plus a word string, and the constructor fixes the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingAddAside extends BaseHttpRequestEntity {
    public Network_ModellingAddAside() {
        super();
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/addAside");
    }

    /**
     * The three live-room IDs are primitive longs, so each defaults to 0 when not set.
     */
    private long avatarLiveRoomId;

    public long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    private long avatarLiveRoomPlayerId;

    public long getAvatarLiveRoomPlayerId() {
        return avatarLiveRoomPlayerId;
    }

    public void setAvatarLiveRoomPlayerId(long avatarLiveRoomPlayerId) {
        this.avatarLiveRoomPlayerId = avatarLiveRoomPlayerId;
    }

    private long avatarLiveRoomUserId;

    public long getAvatarLiveRoomUserId() {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(long avatarLiveRoomUserId) {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }

    /**
     * A plain string that is null until set, with no length or emptiness check here.
     */
    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
