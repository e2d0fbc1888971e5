/*
 * Paged request for the avatarDrama selectDramaList call. The constructor sets that path, and
 * callers give a business status code, a page number and a page size.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectDramaList extends BaseHttpRequestEntity {

    public Network_SelectDramaList() {
        setMsgCode("/auth/V1.8.4/avatarDrama/selectDramaList");
    }

    private int bizStatus;
    /**
     * Unlike pageSize, pageNum is a boxed Integer that starts as null. Unboxing a null from
     * getPageNum into an int throws NullPointerException.
     */
    private Integer pageNum;
    private int pageSize;

    public int getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
