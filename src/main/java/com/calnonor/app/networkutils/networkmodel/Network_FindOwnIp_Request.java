/*
 * Request carrying one ip id under a path beginning with /open/ that the constructor sets.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindOwnIp_Request extends BaseHttpRequestEntity {

    public Network_FindOwnIp_Request() {
        this.setMsgCode("/open/v1.3.9/ip/findOwnIp");
    }

    /**
     * Primitive long, so it is 0 until set.
     */
    private long ipId;

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

}
