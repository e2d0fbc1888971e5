/*
 * Request entity naming a room and a room user by primitive long IDs, with its path fixed by the
 * constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_CancelReadyPlay extends BaseHttpRequestEntity {
    /**
     * Primitive longs read 0 when unset, so a missing ID is never null.
     */
    private long piaRoomId;
    private long piaRoomUserId;

    public Network_CancelReadyPlay() {
        setMsgCode("/auth/V1.8.0/piaRoom/readyPlayCancel");
    }

    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    public long getPiaRoomUserId() {
        return piaRoomUserId;
    }

    public void setPiaRoomUserId(long piaRoomUserId) {
        this.piaRoomUserId = piaRoomUserId;
    }
}
