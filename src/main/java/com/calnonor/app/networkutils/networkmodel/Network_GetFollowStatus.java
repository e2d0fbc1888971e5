/*
 * Request body carrying one follow-invite id for the endpoint that returns the result of that
 * invite: the constructor sets the auth path, and the id stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_GetFollowStatus extends BaseHttpRequestEntity {


    /***关注邀请ID*/
    private Long userFollowInviteId;


    public Network_GetFollowStatus() {
        setMsgCode("/auth/v1.8.5/userFollow/findInviteResult");
    }

    public Long getUserFollowInviteId() {
        return userFollowInviteId;
    }

    public void setUserFollowInviteId(Long userFollowInviteId) {
        this.userFollowInviteId = userFollowInviteId;
    }
}
