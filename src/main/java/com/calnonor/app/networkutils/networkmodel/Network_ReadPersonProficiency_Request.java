/*
 * Paged request for the userOfPersonProficiency list path, which the constructor sets as the
 * message code. Callers choose the page number and page size, and can also attach an ip id and a
 * user id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ReadPersonProficiency_Request extends BaseHttpRequestEntity {

    public Network_ReadPersonProficiency_Request() {
        setMsgCode("/auth/V1.4.7/userOfPersonProficiency/list");
    }

    /**
     * ipId and userId are boxed Longs, so unlike pageNum and pageSize they start as null and can
     * stay unset. Unboxing a null from their getters into a long throws NullPointerException.
     */
    private Long ipId;
    private int pageNum;
    private int pageSize;
    private Long userId;

    public Long getIpId() {
        return ipId;
    }

    public void setIpId(Long ipId) {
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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
