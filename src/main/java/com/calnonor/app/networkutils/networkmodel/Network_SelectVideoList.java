/*
 * Holds one room id as a primitive long, which reads 0 until set; the constructor sets the
 * inherited message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectVideoList extends BaseHttpRequestEntity {

    private long piaLiveRoomId;//直播室id

    public Network_SelectVideoList(){
        setMsgCode("/auth/V1.8.2/piaLiveRoom/selectVideoList");
    }

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }
}
