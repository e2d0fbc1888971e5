/*
 * Pages through a legion's user list, keyed by a boxed legion id, on a route set in the
 * constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindLegionUserListByLegionId_Request extends BaseHttpRequestEntity {

    public Network_FindLegionUserListByLegionId_Request() {
        setMsgCode("/open/V1.6.9/legion/findLegionUserList");
    }

    /**
     * Boxed Long, so it is null until set while the paging ints start at 0. Callers that unbox
     * getLegionId must handle null.
     */
    private Long legionId;
    private int pageNum;
    private int pageSize;

    public Long getLegionId() {
        return legionId;
    }

    public void setLegionId(Long legionId) {
        this.legionId = legionId;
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
