/*
 * Paged list request for one theatre: the constructor sets the path and starting paging values,
 * and the caller sets theatreId and may change the page, page size or orderSort.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindGroupScriptList_Request extends BaseHttpRequestEntity {

    private long theatreId;
    /**
     * The initializer value 10 never survives construction: field initializers run before the
     * constructor body, and that body sets the page size to 100.
     */
    private int pageSize = 10;
    private int pageNum;
    private int orderSort;

    public Network_FindGroupScriptList_Request() {
        this.setMsgCode("/auth/V1.1.5/theatreScript/list");
        // A new request starts at page 1 with 100 items per page, while orderSort keeps its int
        // default of 0.
        this.setPageNum(1);
        this.setPageSize(100);
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getOrderSort() {
        return orderSort;
    }

    public void setOrderSort(int orderSort) {
        this.orderSort = orderSort;
    }
}
