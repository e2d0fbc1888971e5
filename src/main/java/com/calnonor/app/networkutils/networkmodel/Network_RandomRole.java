/*
 * Request entity for the randomRole message code. It carries only the live room user id, a
 * primitive long that reads 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * desc   ：玩家随机扮演角色
 */
public class Network_RandomRole extends BaseHttpRequestEntity {

    public Network_RandomRole(){
        setMsgCode("/auth/V1.8.2/piaLiveRoom/randomRole");
    }
    private long piaLiveRoomUserId;

    public long getPiaLiveRoomUserId() {
        return piaLiveRoomUserId;
    }

    public void setPiaLiveRoomUserId(long piaLiveRoomUserId) {
        this.piaLiveRoomUserId = piaLiveRoomUserId;
    }
}
