/*
 * Paged request for the selectCommentList call. The constructor sets that path, and the body pairs
 * a service id with a service type code alongside the page number and page size.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectCommentList extends BaseHttpRequestEntity {

    public Network_SelectCommentList() {
        setMsgCode("/auth/V1.9.0/avatar/selectCommentList");
    }

    private int pageNum;
    private int pageSize;
    /**
     * serviceId is a long and serviceType is an int; both read 0 if never set, as do the paging
     * fields.
     */
    private long serviceId;
    private int serviceType;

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

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
