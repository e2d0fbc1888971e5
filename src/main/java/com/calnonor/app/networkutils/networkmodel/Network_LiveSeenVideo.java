/*
 * Request entity carrying a single live-room video id, with the message code fixed in the
 * constructor; an unset id reads as 0.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_LiveSeenVideo extends BaseHttpRequestEntity {

    public Network_LiveSeenVideo() {
        this.setMsgCode("/auth/V1.8.2/piaLiveRoom/seenVideo");
    }

    private long piaLiveRoomVideoId;

    public long getPiaLiveRoomVideoId() {
        return piaLiveRoomVideoId;
    }

    public void setPiaLiveRoomVideoId(long piaLiveRoomVideoId) {
        this.piaLiveRoomVideoId = piaLiveRoomVideoId;
    }
}
