/*
 * Request model holding one primitive live-room id; the constructor fixes an /auth path as the
 * inherited msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectOnlookerUserList extends BaseHttpRequestEntity {

    /**
     * 房间id
     * piaLiveRoomId : long
     * 必填
     */

    private long piaLiveRoomId;

    /**
     * Reads 0 until setPiaLiveRoomId is called, as the field is a primitive long.
     */
    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }

    public Network_SelectOnlookerUserList() {
        setMsgCode("/auth/V1.8.2/piaLiveRoom/selectOnlookerUserList");
    }
}
