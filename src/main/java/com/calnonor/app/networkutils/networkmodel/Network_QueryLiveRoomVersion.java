/*
 * Live-room version query: the constructor presets the live-room version message code, and
 * piaLiveRoomId, a primitive long, reads 0 until setPiaLiveRoomId is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 说明：查询直播房间版本
 */
public class Network_QueryLiveRoomVersion extends BaseHttpRequestEntity {

    private long piaLiveRoomId;

    public Network_QueryLiveRoomVersion() {
        setMsgCode("/auth/V1.8.2/piaLiveRoom/queryLiveRoomVersion");
    }

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }
}
