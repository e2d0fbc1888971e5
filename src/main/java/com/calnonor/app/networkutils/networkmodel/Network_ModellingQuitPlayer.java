/*
 * Holds a room id and a player id, with the message code fixed in its constructor. It has the same
 * field pair as the kick-player requests, so only the message code separates them, and both ids
 * default to 0.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingQuitPlayer extends BaseHttpRequestEntity
{
    private long avatarLiveRoomId;
    private long avatarLiveRoomPlayerId;

    public Network_ModellingQuitPlayer()
    {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/quitPlayer");
    }

    public long getAvatarLiveRoomId()
    {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId)
    {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    public long getAvatarLiveRoomPlayerId() {
        return avatarLiveRoomPlayerId;
    }

    public void setAvatarLiveRoomPlayerId(long avatarLiveRoomPlayerId) {
        this.avatarLiveRoomPlayerId = avatarLiveRoomPlayerId;
    }
}
