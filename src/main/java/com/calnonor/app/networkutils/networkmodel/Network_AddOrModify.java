/*
 * Holds a follow or unfollow call between two users, and the constructor fixes the message code.
 * The two user ids are primitive longs that default to 0, while followStatus is boxed and stays
 * null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 类描述:用户关注或取消关注
 */
public class Network_AddOrModify extends BaseHttpRequestEntity {

    private long followUserId; //	Long	被关注用户ID
    private long userId; //	Long	关注用户ID
    /**
     * Because it is boxed, a status that was never set is null and matches neither 0 nor 1.
     */
    private Integer followStatus; //	Int	状态 0 关注 1 取关

    public Network_AddOrModify() {
        setMsgCode("/auth/v1.8.0/userFollow/addOrModify");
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

    public Integer getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(Integer followStatus) {
        this.followStatus = followStatus;
    }
}
