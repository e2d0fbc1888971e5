/*
 * Request entity for joining a room through a legion invitation: the constructor fixes its message
 * code, and the caller supplies the room id and the legion id, each of which reads as 0 if never
 * set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_JoinLegionInviteRoom extends BaseHttpRequestEntity {
    public Network_JoinLegionInviteRoom() {
        this.setMsgCode("/auth/V1.8.1/piaRoom/joinLegionInviteRoom");
    }

    private long piaRoomId;
    private long legionId;

    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    public long getLegionId() {
        return legionId;
    }

    public void setLegionId(long legionId) {
        this.legionId = legionId;
    }
}
