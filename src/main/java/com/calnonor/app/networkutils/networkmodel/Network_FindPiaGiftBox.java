/*
 * Request carrying one user id under a path beginning with /open/ that the constructor assigns.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindPiaGiftBox extends BaseHttpRequestEntity {

    public Network_FindPiaGiftBox() {
        this.setMsgCode("/open/V1.9.2/avatar/findGiftBox");
    }

    /**
     * Primitive long, so it reads 0 when never set.
     */
    private long userId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
