/*
 * Request entity for the piaLiveRoom delVideo path, which the constructor sets, carrying a single
 * video id.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_LiveDelVideo extends BaseHttpRequestEntity {


    public Network_LiveDelVideo() {
        this.setMsgCode("/auth/V1.8.2/piaLiveRoom/delVideo");
    }

    public long getPiaLiveRoomVideoId() {
        return piaLiveRoomVideoId;
    }

    public void setPiaLiveRoomVideoId(long piaLiveRoomVideoId) {
        this.piaLiveRoomVideoId = piaLiveRoomVideoId;
    }

    /**
     * Primitive long, so it holds 0 until setPiaLiveRoomVideoId is called.
     */
    private long piaLiveRoomVideoId;
}
