/*
 * Holds a microphone int and a live-room user id for the V1.8.2 piaLiveRoom modifyMicrophone path,
 * which the constructor sets as the message code; both fields are primitives and start at 0.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyMicrophone extends BaseHttpRequestEntity {
    private int microphone;
    private long piaLiveRoomUserId;

    public Network_ModifyMicrophone(){
        setMsgCode("/auth/V1.8.2/piaLiveRoom/modifyMicrophone");
    }

    public int getMicrophone() {
        return microphone;
    }

    public void setMicrophone(int microphone) {
        this.microphone = microphone;
    }

    public long getPiaLiveRoomUserId() {
        return piaLiveRoomUserId;
    }

    public void setPiaLiveRoomUserId(long piaLiveRoomUserId) {
        this.piaLiveRoomUserId = piaLiveRoomUserId;
    }
}
