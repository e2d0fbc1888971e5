/*
 * Request entity holding one user id for the sumUserHotValue path, which the constructor sets as
 * its message code.
 */
package com.calnonor.app.networkutils;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SumUserHotValue extends BaseHttpRequestEntity {


    /**
     * Primitive long, so an unset user id reads 0 rather than null.
     */
    private long userId;

    public Network_SumUserHotValue() {
        setMsgCode("/open/V1.8.5/avatarWorld/sumUserHotValue");
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
