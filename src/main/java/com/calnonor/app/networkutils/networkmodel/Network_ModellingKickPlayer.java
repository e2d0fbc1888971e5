/*
 * Holds a room id and a player id. The constructor sets the message code, and both ids stay 0
 * until their setters run.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingKickPlayer extends BaseHttpRequestEntity
{
    private long avatarLiveRoomId;
    private long avatarLiveRoomPlayerId;

    public Network_ModellingKickPlayer()
    {
        // This class has the same fields as Network_ModellingKickPlayerAndLock, so only this
        // message code tells the two requests apart.
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/kickPlayer");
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
