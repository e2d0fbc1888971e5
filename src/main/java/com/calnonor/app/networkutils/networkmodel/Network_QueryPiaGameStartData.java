/*
 * Request for a game room's start data: the constructor presets the query message code, and
 * piaRoomId, a primitive long, reads 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_QueryPiaGameStartData extends BaseHttpRequestEntity {

    private long piaRoomId;

    public Network_QueryPiaGameStartData() {
        setMsgCode("/auth/V1.8.1/piaGame/queryPiaGameStartData");
    }


    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }
}
