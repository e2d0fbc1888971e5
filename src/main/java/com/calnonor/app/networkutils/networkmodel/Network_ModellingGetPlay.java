/*
 * Carries a single play id. The constructor fixes the message code, and the id reads 0 until
 * setAvatarLiveRoomPlayId is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingGetPlay extends BaseHttpRequestEntity
{
    private long avatarLiveRoomPlayId;

    public Network_ModellingGetPlay()
    {
        setMsgCode("/open/V1.8.3/avatarLiveRoom/getPlay");
    }

    public long getAvatarLiveRoomPlayId() {
        return avatarLiveRoomPlayId;
    }

    public void setAvatarLiveRoomPlayId(long avatarLiveRoomPlayId) {
        this.avatarLiveRoomPlayId = avatarLiveRoomPlayId;
    }
}
