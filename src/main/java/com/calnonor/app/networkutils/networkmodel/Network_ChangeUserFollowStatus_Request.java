/*
 * Pairs two primitive long user ids for a follow add-or-modify route set in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ChangeUserFollowStatus_Request extends BaseHttpRequestEntity {

    public Network_ChangeUserFollowStatus_Request() {
        setMsgCode("/auth/v1.1.5/userFollow/addOrModify");
    }

    /**
     * Both ids start at 0 when unset, so a request built without calling both setters holds 0 for
     * any id that was skipped.
     */
    private long followUserId;
    private long userId;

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
