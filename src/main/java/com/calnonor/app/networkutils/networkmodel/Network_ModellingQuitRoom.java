/*
 * Holds a room id and a room user id, with a fixed message code set by the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingQuitRoom extends BaseHttpRequestEntity
{
    private long avatarLiveRoomId;
    /**
     * This request takes the room user id, where Network_ModellingQuitPlayer takes a player id.
     * Both fields default to 0.
     */
    private long avatarLiveRoomUserId;

    public Network_ModellingQuitRoom()
    {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/quitRoom");
    }

    public long getAvatarLiveRoomId()
    {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId)
    {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    public long getAvatarLiveRoomUserId()
    {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(long avatarLiveRoomUserId)
    {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }
}
