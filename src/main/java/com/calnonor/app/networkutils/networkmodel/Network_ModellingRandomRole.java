/*
 * Carries a single room user id, which stays 0 until setAvatarLiveRoomUserId runs, and fixes its
 * message code in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingRandomRole extends BaseHttpRequestEntity
{
    private long avatarLiveRoomUserId;

    public Network_ModellingRandomRole()
    {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/randomRole");
    }

    public long getAvatarLiveRoomUserId()
    {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(long avatarLiveRoomUserId) {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }
}
