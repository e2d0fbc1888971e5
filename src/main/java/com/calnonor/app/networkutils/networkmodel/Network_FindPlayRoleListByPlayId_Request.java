/*
 * Request carrying one play id, with its path beginning with /open/ fixed in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindPlayRoleListByPlayId_Request extends BaseHttpRequestEntity {
    public Network_FindPlayRoleListByPlayId_Request() {
        this.setMsgCode("/open/v1.0.0/play/findPlayRoleListByPlayId");
    }

    /**
     * Primitive long, so it reads 0 when never set.
     */
    private long playId;

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }
}
