/*
 * Paged request for the comment list tied to one userId; the constructor sets the tnps
 * selectCommentList path as the message code, and setters fill the page values and the user id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectVlog_CommentrRed_Request extends BaseHttpRequestEntity {

    public Network_SelectVlog_CommentrRed_Request() {
        setMsgCode("/auth/v1.8.3/tnps/selectCommentList");
    }

    private int pageNum;
    private int pageSize;
    /**
     * A primitive long, so userId reads 0 until setUserId runs.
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
