/*
 * Holds one boxed invited user id for a check request; the constructor sets its path code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_InviteQuestionCheck extends BaseHttpRequestEntity {

    /**
     * Null until set, as it is a Long.
     */
    private Long invitedUserId;

    public Network_InviteQuestionCheck() {
        this.setMsgCode("/auth/V1.6.8/recommend/inviteQuestionCheck");
    }

    public Long getInvitedUserId() {
        return invitedUserId;
    }

    public void setInvitedUserId(Long invitedUserId) {
        this.invitedUserId = invitedUserId;
    }
}
