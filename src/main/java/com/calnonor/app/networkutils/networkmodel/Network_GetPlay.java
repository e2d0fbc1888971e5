/*
 * Request body carrying one live-room play id for the open getPlay endpoint: the constructor sets
 * the path, and the id is 0 until setPiaLiveRoomPlayId runs.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_GetPlay extends BaseHttpRequestEntity {


    /***棚拍直播id*/
    private long piaLiveRoomPlayId;


    public Network_GetPlay() {
        setMsgCode("/open/V1.8.2/piaLiveRoom/getPlay");
    }

    public long getPiaLiveRoomPlayId() {
        return piaLiveRoomPlayId;
    }

    public void setPiaLiveRoomPlayId(long piaLiveRoomPlayId) {
        this.piaLiveRoomPlayId = piaLiveRoomPlayId;
    }

}
