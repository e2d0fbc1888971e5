/*
 * Holds the live room id for the closeLiveRoom message code set in the constructor. Being a
 * primitive long, the id reads 0 until setPiaLiveRoomId is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * Desc 关闭放映厅
 */
public class Network_CloseLiveRoom extends BaseHttpRequestEntity {
    //id、piaLiveRoomId
    private long piaLiveRoomId;

    public Network_CloseLiveRoom(){
        this.setMsgCode("/auth/V1.8.2/piaLiveRoom/closeLiveRoom");
    }

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }
}
