/*
 * Bundles a world id and a list of invited user ids into a request whose path code the constructor
 * sets.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class Network_InviteJoinWorld extends BaseHttpRequestEntity {

    private Long avatarWorldId;
    /**
     * An empty ArrayList by default. The getter returns this same list, so ids added to it become
     * part of the request.
     */
    private List<Long> invitedUserIdList = new ArrayList<>();


    public Network_InviteJoinWorld() {
        this.setMsgCode("/auth/V1.8.5/avatarWorld/inviteJoinWorld");
    }

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public List<Long> getInvitedUserIdList() {
        return invitedUserIdList;
    }

    public void setInvitedUserIdList(List<Long> invitedUserIdList) {
        this.invitedUserIdList = invitedUserIdList;
    }
}
