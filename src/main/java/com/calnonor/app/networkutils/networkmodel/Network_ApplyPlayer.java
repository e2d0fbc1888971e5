/*
 * Request entity with two IDs and a path set in the constructor through the inherited setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ApplyPlayer extends BaseHttpRequestEntity {
    /**
     * Both IDs are primitive long, so they are 0, not null, until set; nothing checks that they
     * belong together.
     */
    private long piaLiveRoomPlayerId;
    private long piaLiveRoomUserId;

    public Network_ApplyPlayer() {
        setMsgCode("/auth/V1.8.2/piaLiveRoom/applyPlayer");
    }

    public long getPiaLiveRoomPlayerId() {
        return piaLiveRoomPlayerId;
    }

    public void setPiaLiveRoomPlayerId(long piaLiveRoomPlayerId) {
        this.piaLiveRoomPlayerId = piaLiveRoomPlayerId;
    }

    public long getPiaLiveRoomUserId() {
        return piaLiveRoomUserId;
    }

    public void setPiaLiveRoomUserId(long piaLiveRoomUserId) {
        this.piaLiveRoomUserId = piaLiveRoomUserId;
    }
}
