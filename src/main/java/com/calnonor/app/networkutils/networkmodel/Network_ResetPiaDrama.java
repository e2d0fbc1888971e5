/*
 * Request that resets the drama of one pia room, named by piaRoomId, at the path set in the
 * constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ResetPiaDrama extends BaseHttpRequestEntity {
    /**
     * Primitive long; 0 if never set.
     */
    private long piaRoomId;

    public Network_ResetPiaDrama() {
        setMsgCode("/auth/V1.8.0/piaRoom/resetPiaDrama");
    }

    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }
}
