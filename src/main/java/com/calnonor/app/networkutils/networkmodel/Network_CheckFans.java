/*
 * Request entity with one user ID as a primitive long, 0 until set, and a path fixed by the
 * constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 查看粉丝
 */
public class Network_CheckFans extends BaseHttpRequestEntity {

    private long userId;

    public Network_CheckFans() {
        setMsgCode("/auth/v1.8.5/userFollow/checkFans");
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
