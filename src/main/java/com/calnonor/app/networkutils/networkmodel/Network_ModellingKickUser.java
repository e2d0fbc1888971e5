/*
 * Holds a room user id and a room id, with the message code fixed in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingKickUser extends BaseHttpRequestEntity
{
    /**
     * This request takes a room user id where Network_ModellingKickPlayer takes a player id. Both
     * fields default to 0.
     */
    private long avatarLiveRoomUserId;
    private long avatarLiveRoomId;

    public Network_ModellingKickUser()
    {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/kickUser");
    }

    public long getAvatarLiveRoomUserId()
    {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(long avatarLiveRoomUserId)
    {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }

    public long getAvatarLiveRoomId()
    {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId)
    {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }
}
