/*
 * Request entity for the quitPlayer message code, carrying a live room id and a player id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_QuitPlayer extends BaseHttpRequestEntity {
    public Network_QuitPlayer(){
        setMsgCode("/auth/V1.8.2/piaLiveRoom/quitPlayer");
    }
    /**
     * Both are primitive longs, so an unset id reads 0 instead of null.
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
