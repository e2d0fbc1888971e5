/*
 * Holds an invite request with a list of invited user ids, a room id and a user id. The
 * constructor fixes the path code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间邀请进房
 */

public class Network_InviteIntoPiaRoom extends BaseHttpRequestEntity {

    /**
     * Starts as an empty ArrayList, so invited ids can be appended through the getter. Passing
     * null to the setter replaces the list with null.
     */
    private List<Long> invitedUserIdList = new ArrayList<>();
    private long piaRoomId;
    /**
     * Both ids are primitive longs, so either reads 0 if never set.
     */
    private long userId;


    public Network_InviteIntoPiaRoom() {
        this.setMsgCode("/auth/V1.8.0/piaRoom/inviteIntoPiaRoom");
    }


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
