/*
 * Pairs a room user id with an int flag, and fixes the message code in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingModifyBanMicrophone extends BaseHttpRequestEntity
{
    private long avatarLiveRoomUserId;
    /**
     * The flag is kept as an int with a default of 0. setBanMicrophone stores any value unchecked,
     * so what values are accepted is left to whoever reads it.
     */
    private int banMicrophone;

    public Network_ModellingModifyBanMicrophone()
    {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/modifyBanMicrophone");
    }

    public int getBanMicrophone() {
        return banMicrophone;
    }

    public void setBanMicrophone(int banMicrophone) {
        this.banMicrophone = banMicrophone;
    }

    public long getAvatarLiveRoomUserId()
    {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(long avatarLiveRoomUserId) {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }
}
