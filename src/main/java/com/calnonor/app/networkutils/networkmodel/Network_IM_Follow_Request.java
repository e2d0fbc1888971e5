/*
 * Builds a follow request from a status code and two user ids. The path code is fixed at
 * construction.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_IM_Follow_Request extends BaseHttpRequestEntity {

    /**
     * Int status code; no value is checked here, and an unset status reads as 0.
     */
    private int followStatus;
    /**
     * Both ids are primitive longs and default to 0 when unset.
     */
    private long followUserId;
    private long userId;

    public Network_IM_Follow_Request() {
        this.setMsgCode("/auth/v1.1.5/userFollow/addOrModify");
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public long getFollowUserId() {
        return followUserId;
    }

    public void setFollowUserId(long followUserId) {
        this.followUserId = followUserId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
