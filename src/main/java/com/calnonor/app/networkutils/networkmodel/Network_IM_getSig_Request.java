/*
 * Holds one user id for a request whose path code starts with an open prefix, unlike the auth
 * prefix on the other classes here.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_IM_getSig_Request extends BaseHttpRequestEntity {

    /**
     * The field name begins with a capital letter, but the accessors are still getUserId and
     * setUserId.
     */
    private long UserId;
    public Network_IM_getSig_Request() {
        this.setMsgCode("/open/v1.1.0/im/getSign");
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

}
