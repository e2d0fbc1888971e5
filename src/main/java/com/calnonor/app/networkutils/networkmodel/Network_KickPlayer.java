/*
 * Request entity that names one player in one live room for removal: the constructor fixes the
 * message code, and the room id and player id are set afterwards.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_KickPlayer extends BaseHttpRequestEntity {
    public Network_KickPlayer(){
        this.setMsgCode("/auth/V1.8.2/piaLiveRoom/kickPlayer");
    }

    /**
     * Either id left unset stays 0.
     */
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
