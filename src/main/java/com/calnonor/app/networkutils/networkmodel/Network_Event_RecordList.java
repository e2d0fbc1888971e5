/*
 * Pages through an event record list for one user, using pageNum, pageSize and a primitive long
 * user id, on a route set in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Event_RecordList extends BaseHttpRequestEntity {

    public Network_Event_RecordList() {
        setMsgCode("/auth/V1.5.10/interaction/selectEventRecordList");
    }

    private int pageNum;
    private int pageSize;
    /**
     * Reads 0 when never set, and no check here rejects 0 or negative ids.
     */
    private long userId;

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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
