package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectMyGameVideoList extends BaseHttpRequestEntity {

    public Network_SelectMyGameVideoList() {
        setMsgCode("/open/V1.8.0/piaGame/selectMyGameVideoList");
    }

    private int piaRoomId;
    private long userId;

    public int getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(int piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
