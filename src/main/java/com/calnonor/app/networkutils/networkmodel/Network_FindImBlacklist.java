/*
 * Request carrying one target user id, with its message code path set in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindImBlacklist extends BaseHttpRequestEntity {
    /**
     * Primitive long, so it is 0 until setToUserId is called.
     */
    private long toUserId;

    public Network_FindImBlacklist() {
        this.setMsgCode("/auth/V1.8.3/im/findImBlacklist");
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }
}
