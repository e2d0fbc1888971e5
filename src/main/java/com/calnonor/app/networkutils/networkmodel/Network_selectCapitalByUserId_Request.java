/*
 * Request body that selects a user's capital record by a primitive long user id, which is 0 until
 * set; the message code sits under /open/ on the V1.7.4 userCapital/selectCapitalByUserId path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

// 1.7.4
public class Network_selectCapitalByUserId_Request extends BaseHttpRequestEntity {

    // 用户ID
    private long userId;

    public Network_selectCapitalByUserId_Request() {
        setMsgCode("/open/V1.7.4/userCapital/selectCapitalByUserId");
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
