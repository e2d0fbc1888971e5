/*
 * Request entity that picks a person model for a player in a live room: the constructor fixes the
 * message code, and the caller supplies the three primitive ids, each 0 if never set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_LiveChooseRole extends BaseHttpRequestEntity {

    /**
     * Uses the same live room id and player id pair as the kick and video requests to identify the
     * player.
     */
    public Network_LiveChooseRole(){
        this.setMsgCode("/auth/V1.8.2/piaLiveRoom/chooseRole");
    }

    private long personModelId; //人物模型id
    private long piaLiveRoomId; //房间id
    private long piaLiveRoomPlayerId;   //玩家在桌台上的id

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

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
