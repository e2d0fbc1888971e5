/*
 * Paged request for the pia role list under one ipId; the constructor sets the endpoint path as
 * the message code, and setters fill the id and the paging values.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectPiaRoleList extends BaseHttpRequestEntity {

    public Network_SelectPiaRoleList() {
        setMsgCode("/auth/V1.8.2/piaLiveRoom/selectPiaRoleList");
    }

    private long ipId;
    private int pageNum;
    /**
     * Held as a long, so getPageSize returns a long and setPageSize takes one, while pageNum stays
     * an int.
     */
    private long pageSize;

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

    public long getPageSize() {
        return pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }
}
