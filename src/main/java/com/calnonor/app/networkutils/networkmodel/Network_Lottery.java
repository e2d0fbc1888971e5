/*
 * Lottery request for a live room: the constructor fixes the message code, and the caller sets
 * piaLiveRoomUserId, a primitive long that is 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Lottery extends BaseHttpRequestEntity {
    public Network_Lottery() {
        super();
        setMsgCode("/auth/V1.8.2/piaLiveRoom/lottery");
    }

    private long piaLiveRoomUserId;//直播房间人员id

    public long getPiaLiveRoomUserId() {
        return piaLiveRoomUserId;
    }

    public void setPiaLiveRoomUserId(long piaLiveRoomUserId) {
        this.piaLiveRoomUserId = piaLiveRoomUserId;
    }
}
