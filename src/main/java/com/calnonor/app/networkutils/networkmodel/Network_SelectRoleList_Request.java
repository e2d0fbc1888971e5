/*
 * Paged request for the role list under one ipId; the constructor sets the endpoint path as the
 * message code, and setters fill ipId, pageNum and pageSize.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectRoleList_Request extends BaseHttpRequestEntity {

    public Network_SelectRoleList_Request() {
        setMsgCode("/open/V1.6.8/list/selectRoleList");
    }

    /**
     * A primitive long, so ipId reads 0 until setIpId runs; the paging ints also start at 0.
     */
    private long ipId;
    private int pageNum;
    private int pageSize;

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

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
