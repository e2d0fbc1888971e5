/*
 * Request entity naming a room and a drama by primitive long IDs, with the path fixed by the
 * constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 选剧本
 */
public class Network_ChoosePiaDrama extends BaseHttpRequestEntity {
    /**
     * Both IDs read 0 until set, and no setter checks that they are positive or related.
     */
    private long piaRoomId;
    private long piaDramaId;

    public Network_ChoosePiaDrama() {
        setMsgCode("/auth/V1.8.0/piaRoom/choosePiaDrama");
    }

    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    public long getPiaDramaId() {
        return piaDramaId;
    }

    public void setPiaDramaId(long piaDramaId) {
        this.piaDramaId = piaDramaId;
    }
}
