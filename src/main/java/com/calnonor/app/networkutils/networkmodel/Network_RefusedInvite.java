/*
 * Request entity for the refusedInvite message code. It holds the same three ids as the
 * refusedApply request (live room, player and user), each a primitive long.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_RefusedInvite extends BaseHttpRequestEntity {
    public Network_RefusedInvite(){
        setMsgCode("/auth/V1.8.2/piaLiveRoom/refusedInvite");
    }
    /**
     * An unset id reads 0 rather than null, and the setters take any long without a range check.
     */
    private long piaLiveRoomId;
    private long piaLiveRoomPlayerId;
    private long piaLiveRoomUserId;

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

    public long getPiaLiveRoomUserId() {
        return piaLiveRoomUserId;
    }

    public void setPiaLiveRoomUserId(long piaLiveRoomUserId) {
        this.piaLiveRoomUserId = piaLiveRoomUserId;
    }
}
