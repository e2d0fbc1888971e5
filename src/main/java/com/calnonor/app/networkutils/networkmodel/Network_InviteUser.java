/*
 * Carries a player id and a list of user ids for a room invite, with the path code fixed at
 * construction.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.List;

public class Network_InviteUser extends BaseHttpRequestEntity {
    /**
     * A primitive long, 0 until set. The user id list below starts null, unlike the lists in the
     * other classes here, which begin empty, so it must be set before ids can be added.
     */
    private long piaLiveRoomPlayerId;
    //用户列表
    private List<Long> piaLiveRoomUserIdList;

    public Network_InviteUser() {
        this.setMsgCode("/auth/V1.8.2/piaLiveRoom/inviteUser");
    }

    public long getPiaLiveRoomPlayerId() {
        return piaLiveRoomPlayerId;
    }

    public void setPiaLiveRoomPlayerId(long piaLiveRoomPlayerId) {
        this.piaLiveRoomPlayerId = piaLiveRoomPlayerId;
    }

    public List<Long> getPiaLiveRoomUserIdList() {
        return piaLiveRoomUserIdList;
    }

    public void setPiaLiveRoomUserIdList(List<Long> piaLiveRoomUserIdList) {
        this.piaLiveRoomUserIdList = piaLiveRoomUserIdList;
    }
}
