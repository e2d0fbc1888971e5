/*
 * Carries a room user id, a video id and a text word. The constructor fixes the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingModifyAside extends BaseHttpRequestEntity
{
    private long avatarLiveRoomUserId;
    private long avatarLiveRoomVideoId;
    /**
     * The word is free text with no length or null check here. It stays null until setWord is
     * called, while both ids default to 0.
     */
    private String word;

    public Network_ModellingModifyAside()
    {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/modifyAside");
    }

    public long getAvatarLiveRoomUserId() {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(long avatarLiveRoomUserId) {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }

    public long getAvatarLiveRoomVideoId() {
        return avatarLiveRoomVideoId;
    }

    public void setAvatarLiveRoomVideoId(long avatarLiveRoomVideoId) {
        this.avatarLiveRoomVideoId = avatarLiveRoomVideoId;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
