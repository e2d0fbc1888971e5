/*
 * Extends the legion join request with one extra primitive long field. The parent's constructor
 * runs first on creation, so anything it sets is inherited unchanged.
 */
package com.calnonor.app.networkutils.networkmodel;

/**
 * 申请加入军团: 与 Network_ApplyJoinLegion_Request 同一路由, 另带 userId
 */
public class Network_ApplyJoinLegion extends Network_ApplyJoinLegion_Request {

    private long userId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
