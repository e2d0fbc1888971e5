/*
 * Request carrying one play id; its constructor assigns the same path string as the role list
 * request class.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindPlayRoleModelListByPlayId_Request extends BaseHttpRequestEntity {
    public Network_FindPlayRoleModelListByPlayId_Request() {
        this.setMsgCode("/open/v1.0.0/play/findPlayRoleListByPlayId");
    }

    /**
     * Primitive long, so it defaults to 0.
     */
    private long playId;

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }
}
