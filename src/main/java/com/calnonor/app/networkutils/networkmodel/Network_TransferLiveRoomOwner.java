/*
 * Request entity naming a live room and a user id tied to it; its constructor sets the inherited
 * message code to the transfer-live-room-owner path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_TransferLiveRoomOwner extends BaseHttpRequestEntity {
    /**
     * Both ids are primitive longs, so either one reads 0 if its setter is skipped; nothing here
     * checks that they belong together.
     */
    private long piaLiveRoomId;
    private long piaLiveRoomUserId;

    public Network_TransferLiveRoomOwner() {
        setMsgCode("/auth/V1.8.2/piaLiveRoom/transferLiveRoomOwner");
    }

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }

    public long getPiaLiveRoomUserId() {
        return piaLiveRoomUserId;
    }

    public void setPiaLiveRoomUserId(long piaLiveRoomUserId) {
        this.piaLiveRoomUserId = piaLiveRoomUserId;
    }
}
