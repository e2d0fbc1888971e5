/*
 * Request body that invites the user given by invitedUserId to follow. The constructor fixes the
 * endpoint path.
 */
package com.calnonor.app.networkutils;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_InviteFollow extends BaseHttpRequestEntity {

    /**
     * 被邀请人id
     */
    private long invitedUserId;

    public Network_InviteFollow() {
        setMsgCode("/auth/v1.8.5/userFollow/inviteFollow");
    }

    public long getInvitedUserId() {
        return invitedUserId;
    }

    public void setInvitedUserId(long invitedUserId) {
        this.invitedUserId = invitedUserId;
    }
}
