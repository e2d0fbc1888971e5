/*
 * Request model pairing the scoreboard list path, set in the constructor, with a live-room id
 * that, as a primitive long, reads 0 until assigned.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectScoreBoardList extends BaseHttpRequestEntity {
    private long piaLiveRoomId;

    public Network_SelectScoreBoardList(){
        this.setMsgCode("/auth/V1.8.2/piaLiveRoom/selectScoreBoardList");
    }

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }
}
