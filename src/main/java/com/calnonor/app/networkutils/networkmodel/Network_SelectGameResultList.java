/*
 * Request model holding a room id and, from its constructor, an /open path as the inherited msg
 * code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectGameResultList extends BaseHttpRequestEntity {


    public Network_SelectGameResultList() {
        setMsgCode("/open/V1.8.0/piaGame/selectGameResultList");
    }

    /**
     * piaRoomId : long
     * 房间id
     * 必填
     */

    private long piaRoomId;

    /**
     * As a primitive, the id reads 0 until it is set.
     */
    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

}
