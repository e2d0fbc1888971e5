/*
 * Request entity that sets a lock flag on the order number of one player in a live room: the
 * constructor fixes the message code, and the caller sets the room id, the player id and the flag.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_LockOrderNum extends BaseHttpRequestEntity {

    public Network_LockOrderNum(){
        this.setMsgCode("/auth/V1.8.2/piaLiveRoom/lockOrderNum");
    }

    private long piaLiveRoomId;
    private long piaLiveRoomPlayerId;
    /**
     * A plain int passed through as given, defaulting to 0; no value is checked here.
     */
    private int isLock;

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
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
