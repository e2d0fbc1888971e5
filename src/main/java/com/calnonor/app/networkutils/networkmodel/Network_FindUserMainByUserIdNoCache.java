/*
 * Request body carrying one user id for the no-cache user lookup endpoint, whose path the
 * constructor sets; userId is 0 until setUserId runs.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindUserMainByUserIdNoCache extends BaseHttpRequestEntity {


    /***操作用户的id*/
    private long userId;



    public Network_FindUserMainByUserIdNoCache() {
        setMsgCode("/open/v1.7.3/user/findUserMainByUserIdNoCache");
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
