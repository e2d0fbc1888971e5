/*
 * Request entity for the quitRoom message code, carrying a live room id and a live room user id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_QuitLiveRoom extends BaseHttpRequestEntity {
    public Network_QuitLiveRoom(){
        setMsgCode("/auth/V1.8.2/piaLiveRoom/quitRoom");
    }
    /**
     * Both ids are primitive longs, so each reads 0 until its setter is called.
     */
    private long piaLiveRoomUserId;
    private long piaLiveRoomId;

    public long getPiaLiveRoomUserId() {
        return piaLiveRoomUserId;
    }

    public void setPiaLiveRoomUserId(long piaLiveRoomUserId) {
        this.piaLiveRoomUserId = piaLiveRoomUserId;
    }

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }


}
