/*
 * Carries room, player and room user ids together, with the message code fixed at construction.
 * All three ids are primitive and read 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingRefusedApply extends BaseHttpRequestEntity
{
    private long avatarLiveRoomId;
    /**
     * This request needs both a player id and a room user id, as the scoreboard request does,
     * while the kick and quit requests take only one of them.
     */
    private long avatarLiveRoomPlayerId;
    private long avatarLiveRoomUserId;

    public Network_ModellingRefusedApply()
    {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/refusedApply");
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

    public long getAvatarLiveRoomUserId() {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(long avatarLiveRoomUserId) {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }
}
