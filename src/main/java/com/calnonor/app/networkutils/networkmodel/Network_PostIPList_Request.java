/*
 * Request body for a paged IP list under an /open path, carrying pageNum and pageSize; the
 * constructor passes that path to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_PostIPList_Request extends BaseHttpRequestEntity {

    public Network_PostIPList_Request() {
        setMsgCode("/open/v1.1.0/ip/findIpList");
    }

    /**
     * Both read 0 until their setters run.
     */
    private int pageNum;
    private int pageSize;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
