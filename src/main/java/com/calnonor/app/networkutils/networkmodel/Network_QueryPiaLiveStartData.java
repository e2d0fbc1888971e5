/*
 * Live-room start-data query: the constructor presets the query message code, and piaLiveRoomId, a
 * primitive long, reads 0 until setPiaLiveRoomId is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 说明：查询直播开始数据
 */
public class Network_QueryPiaLiveStartData extends BaseHttpRequestEntity {

    private long piaLiveRoomId;

    public Network_QueryPiaLiveStartData() {
        setMsgCode("/auth/V1.8.2/piaLiveRoom/queryPiaLiveStartData");
    }

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }
}
