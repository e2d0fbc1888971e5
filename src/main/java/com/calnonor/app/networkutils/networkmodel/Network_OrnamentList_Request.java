/*
 * Request body for listing one user's ornaments of a given ornamentType; the constructor passes an
 * /open path to setMsgCode, and both fields are primitive, so each reads 0 when unset.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_OrnamentList_Request extends BaseHttpRequestEntity {

    public Network_OrnamentList_Request() {
        setMsgCode("/open/v1.7.2/ornament/selectUserOrnamentList");
    }

    private int ornamentType;
    private long userId;

    public int getOrnamentType() {
        return ornamentType;
    }

    public void setOrnamentType(int ornamentType) {
        this.ornamentType = ornamentType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
