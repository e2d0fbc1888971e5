/*
 * Request parameters for inviting several users into a room at once, holding a fixed message code,
 * the room id and the inviting user id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友进入房间（自定义房间） 参数
 */
public class Network_LiveInviteIntoPiaRoom extends BaseHttpRequestEntity {

    public Network_LiveInviteIntoPiaRoom() {
        this.setMsgCode("/auth/V1.8.2/piaLiveRoom/inviteIntoPiaRoom");
    }

    /**
     * Starts as an empty list, so callers can add ids through the getter without calling the
     * setter. setInvitedUserIdList stores the caller's own list object, so later changes to that
     * list show up here, and passing null replaces the empty list with null.
     */
    private List<Long> invitedUserIdList = new ArrayList<>();
    private long piaRoomId;
    private long userId;

    public List<Long> getInvitedUserIdList() {
        return invitedUserIdList;
    }

    public void setInvitedUserIdList(List<Long> invitedUserIdList) {
        this.invitedUserIdList = invitedUserIdList;
    }

    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
