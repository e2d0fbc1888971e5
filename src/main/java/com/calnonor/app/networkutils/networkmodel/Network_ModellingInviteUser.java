/*
 * Carries a player id and a list of room user ids, with the message code set in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.List;

public class Network_ModellingInviteUser extends BaseHttpRequestEntity
{
    private long avatarLiveRoomPlayerId;
    /**
     * Unlike the list in Network_ModellingInviteIntoLiveRoom, this one starts null, so callers
     * must call setAvatarLiveRoomUserIdList before reading from it or adding to it.
     */
    private List<Long> avatarLiveRoomUserIdList;

    public Network_ModellingInviteUser()
    {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/inviteUser");
    }

    public long getAvatarLiveRoomPlayerId()
    {
        return avatarLiveRoomPlayerId;
    }

    public void setAvatarLiveRoomPlayerId(long avatarLiveRoomPlayerId)
    {
        this.avatarLiveRoomPlayerId = avatarLiveRoomPlayerId;
    }

    public List<Long> getAvatarLiveRoomUserIdList() {
        return avatarLiveRoomUserIdList;
    }

    public void setAvatarLiveRoomUserIdList(List<Long> avatarLiveRoomUserIdList) {
        this.avatarLiveRoomUserIdList = avatarLiveRoomUserIdList;
    }
}
