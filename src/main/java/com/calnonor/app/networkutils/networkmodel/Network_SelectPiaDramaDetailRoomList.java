/*
 * Request model whose constructor fixes the message path and which carries one drama id; as a
 * primitive long, the id reads 0 if setPiaDramaId is never called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectPiaDramaDetailRoomList extends BaseHttpRequestEntity {
    private long piaDramaId;

    public Network_SelectPiaDramaDetailRoomList(){
        this.setMsgCode("/auth/V1.8.1/piaRoom/selectPiaDramaDetailRoomList");
    }

    public long getPiaDramaId() {
        return piaDramaId;
    }

    public void setPiaDramaId(long piaDramaId) {
        this.piaDramaId = piaDramaId;
    }
}
