/*
 * Request for changing the microphone ban state of one pia live room user. The constructor sets
 * the route, and the caller supplies the ban flag and the user id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyBanMicrophone extends BaseHttpRequestEntity{
    /**
     * The ban state is an int, not a boolean, and defaults to 0. This class gives no meaning to
     * particular values.
     */
    private int banMicrophone;
    /**
     * Primitive long, so the user id is 0 until set.
     */
    private long piaLiveRoomUserId;

    public Network_ModifyBanMicrophone(){
        setMsgCode("/auth/V1.8.2/piaLiveRoom/modifyBanMicrophone");
    }

    public int getBanMicrophone() {
        return banMicrophone;
    }

    public void setBanMicrophone(int banMicrophone) {
        this.banMicrophone = banMicrophone;
    }

    public long getPiaLiveRoomUserId() {
        return piaLiveRoomUserId;
    }

    public void setPiaLiveRoomUserId(long piaLiveRoomUserId) {
        this.piaLiveRoomUserId = piaLiveRoomUserId;
    }
}
