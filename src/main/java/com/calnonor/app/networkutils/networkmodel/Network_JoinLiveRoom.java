/*
 * Request body for joining a live room by its numeric id and a uuid string; the constructor passes
 * an /auth path to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_JoinLiveRoom extends BaseHttpRequestEntity {

    public Network_JoinLiveRoom() {
        setMsgCode("/auth/V1.8.2/piaLiveRoom/joinLiveRoom");
    }

    /**
     * Primitive long, so an unset room id reads as 0, not null.
     */
    private long piaLiveRoomId;
    private String uuid;

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
