/*
 * Request model for the room onlooker list: the constructor sets the message path, and piaRoomId,
 * a primitive long, stays 0 unless its setter runs.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectPiaRoomOnlookerList extends BaseHttpRequestEntity {
    private long piaRoomId;

    public Network_SelectPiaRoomOnlookerList(){
        this.setMsgCode("/auth/V1.8.0/piaRoom/selectPiaRoomOnlookerList");
    }

    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }
}
