/*
 * Request body holding a single pageSize value; the constructor passes the IP list endpoint path
 * to setMsgCode before any field is set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_InteractionIpList_Request extends BaseHttpRequestEntity {

    public Network_InteractionIpList_Request() {
        setMsgCode("/auth/V1.5.10/interaction/findIpList");
    }

    /**
     * Stays 0 unless setPageSize is called.
     */
    private int pageSize;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
