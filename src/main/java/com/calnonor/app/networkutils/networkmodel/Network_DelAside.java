/*
 * Holds one live room video id for the delAside1 message code set in the constructor. As a
 * primitive long, the id reads 0 until it is set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_DelAside extends BaseHttpRequestEntity {
    //放映厅视频id
    private long piaLiveRoomVideoId;

    public Network_DelAside(){
        this.setMsgCode("/auth/V1.8.2/piaLiveRoom/delAside1");
    }

    public long getPiaLiveRoomVideoId() {
        return piaLiveRoomVideoId;
    }

    public void setPiaLiveRoomVideoId(long piaLiveRoomVideoId) {
        this.piaLiveRoomVideoId = piaLiveRoomVideoId;
    }
}
