/*
 * Request entity for looking up a user by id; userId is a primitive long that is 0 until set, and
 * the constructor assigns the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/***获取用户信息---自带身份认证***/
public class Network_FindUserByUserIdByAuth_Request extends BaseHttpRequestEntity {

    private long userId;

    public Network_FindUserByUserIdByAuth_Request() {
        super();
        setMsgCode("/auth/v1.0.0/user/findUserByUserId");
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
