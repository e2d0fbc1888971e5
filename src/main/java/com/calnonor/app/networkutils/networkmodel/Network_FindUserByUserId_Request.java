/*
 * Request body for the user lookup by id: the constructor passes the open endpoint path to
 * setMsgCode, and the caller fills userId before sending it.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 查找用户详情请求体
 */

public class Network_FindUserByUserId_Request extends BaseHttpRequestEntity {


    /***操作用户的id*/
    private long userId;



    public Network_FindUserByUserId_Request() {
        setMsgCode("/open/v1.0.0/user/findUserMainByUserId");
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
