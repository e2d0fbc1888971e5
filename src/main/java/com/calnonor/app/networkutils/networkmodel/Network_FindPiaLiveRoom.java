/*
 * Request keyed by one live room id under a path beginning with /auth/, set in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindPiaLiveRoom extends BaseHttpRequestEntity {

    /**
     * Primitive long, so an unset request holds 0.
     */
    private long piaLiveRoomId;

    public Network_FindPiaLiveRoom() {
        this.setMsgCode("/auth/V1.8.2/piaLiveRoom/findPiaLiveRoom");
    }

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }
}
