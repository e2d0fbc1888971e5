/*
 * Holds the same two ids as Network_ModellingKickPlayer, room and player, and differs only in the
 * message code fixed by its constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingKickPlayerAndLock extends BaseHttpRequestEntity
{
    private long avatarLiveRoomId;
    private long avatarLiveRoomPlayerId;

    public Network_ModellingKickPlayerAndLock()
    {
        // Both ids default to 0, so set them before the object is used.
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/kickPlayerAndLock");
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
}
