/*
 * Request model for the live-room onlooker list: the constructor sets the message path, and the
 * room id field holds 0 until setPiaLiveRoomId assigns it.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectPiaLiveRoomOnlookerList extends BaseHttpRequestEntity {
    private long piaLiveRoomId;

    public Network_SelectPiaLiveRoomOnlookerList(){
        this.setMsgCode("/auth/V1.8.2/piaLiveRoom/selectPiaLiveRoomOnlookerList");
    }

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }
}
