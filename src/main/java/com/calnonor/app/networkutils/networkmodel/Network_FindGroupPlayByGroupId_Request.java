/*
 * Request that carries a single play id under a fixed path beginning with /open/, which the
 * constructor assigns.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindGroupPlayByGroupId_Request extends BaseHttpRequestEntity {

    /**
     * Primitive long with no initializer, so it is 0 when never set.
     */
    private long playId;

    public Network_FindGroupPlayByGroupId_Request() {
        this.setMsgCode("/open/v1.1.0/play/findPlayByPlayId");
    }

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }
}
