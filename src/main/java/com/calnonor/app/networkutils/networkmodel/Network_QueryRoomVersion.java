/*
 * Room version query: the constructor presets the room-version message code, and piaRoomId, a
 * primitive long, reads 0 until setPiaRoomId is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 说明：查询房间版本
 */
public class Network_QueryRoomVersion extends BaseHttpRequestEntity {

    private long piaRoomId;

    public Network_QueryRoomVersion() {
        setMsgCode("/auth/V1.8.0/piaRoom/queryRoomVersion");
    }

    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }
}
