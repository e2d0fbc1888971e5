/*
 * Builds the request for a room's current sub drama: the constructor sets an auth V1.8.0 piaGame
 * path, and piaRoomId names the room.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectCurSubDrama  extends BaseHttpRequestEntity {
    public Network_SelectCurSubDrama() {
        setMsgCode("/auth/V1.8.0/piaGame/selectCurSubDrama");
    }

    /**
     * This is a boxed Long, so it stays null until set.
     */
    private Long piaRoomId;

    public Long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(Long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }
}
