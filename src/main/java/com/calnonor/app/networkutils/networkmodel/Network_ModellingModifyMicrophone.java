/*
 * Pairs a room user id with an int microphone value, and fixes the message code at construction.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingModifyMicrophone extends BaseHttpRequestEntity
{
    private long avatarLiveRoomUserId;
    /**
     * This value is separate from the banMicrophone flag of Network_ModellingModifyBanMicrophone.
     * It defaults to 0, and setMicrophone stores any int.
     */
    private int microphone;

    public Network_ModellingModifyMicrophone()
    {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/modifyMicrophone");
    }

    public long getAvatarLiveRoomUserId() {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(long avatarLiveRoomUserId) {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }

    public int getMicrophone() {
        return microphone;
    }

    public void setMicrophone(int microphone) {
        this.microphone = microphone;
    }
}
