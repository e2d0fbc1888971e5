/*
 * Request entity carrying one primitive long user ID, which stays 0 until set; the constructor
 * fixes its path through setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 查看朋友
 */
public class Network_CheckFriend extends BaseHttpRequestEntity {

    private long userId;

    public Network_CheckFriend() {
        setMsgCode("/auth/v1.1.5/userFollow/checkFriend");
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
