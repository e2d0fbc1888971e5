/*
 * Request carrying one play id under a path beginning with /open/, assigned in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindPlayLabelListByPlayId_Request extends BaseHttpRequestEntity {

    public Network_FindPlayLabelListByPlayId_Request() {
        this.setMsgCode("/open/v1.0.0/play/findPlayLabelListByPlayId");
    }

    /**
     * Primitive long, so it is 0 until setPlayId is called.
     */
    private long playId;

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }
}
