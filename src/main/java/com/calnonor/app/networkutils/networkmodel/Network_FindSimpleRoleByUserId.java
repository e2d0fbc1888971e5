/*
 * Request entity for looking up a simple role by user id; userId is a primitive long that is 0
 * until set, and the constructor assigns the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindSimpleRoleByUserId extends BaseHttpRequestEntity {
    private long userId;
    public Network_FindSimpleRoleByUserId() {
        super();
        setMsgCode("/open/V1.8.3/avatar/findSimpleRoleByUserId");
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
