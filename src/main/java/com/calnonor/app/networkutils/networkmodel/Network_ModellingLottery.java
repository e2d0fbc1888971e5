/*
 * Carries a single id and fixes the message code in its constructor. The id reads 0 until
 * setAvatarLiveRoomUserId is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingLottery extends BaseHttpRequestEntity
{
    private long avatarLiveRoomUserId;//直播间观众ID

    public Network_ModellingLottery()
    {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/lottery");
    }

    public long getAvatarLiveRoomUserId()
    {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(long avatarLiveRoomUserId) {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }
}
