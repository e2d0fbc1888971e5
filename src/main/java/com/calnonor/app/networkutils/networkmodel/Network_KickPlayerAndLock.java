/*
 * Carries the same two ids as Network_KickPlayer, a live room and a player in it, but its
 * constructor sets a different message code, one ending in kickPlayerAndLock, so the two requests
 * differ only in that code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_KickPlayerAndLock extends BaseHttpRequestEntity {
    public Network_KickPlayerAndLock(){
        this.setMsgCode("/auth/V1.8.2/piaLiveRoom/kickPlayerAndLock");
    }

    private long piaLiveRoomId;
    private long piaLiveRoomPlayerId;

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }

    public long getPiaLiveRoomPlayerId() {
        return piaLiveRoomPlayerId;
    }

    public void setPiaLiveRoomPlayerId(long piaLiveRoomPlayerId) {
        this.piaLiveRoomPlayerId = piaLiveRoomPlayerId;
    }
}
