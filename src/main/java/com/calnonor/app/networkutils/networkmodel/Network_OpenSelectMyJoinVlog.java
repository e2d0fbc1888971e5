/*
 * Request body for a paged vlog list of one user under an /open path; the constructor passes that
 * path to setMsgCode, and both fields read 0 when unset.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_OpenSelectMyJoinVlog extends BaseHttpRequestEntity {

    public Network_OpenSelectMyJoinVlog() {
        setMsgCode("/open/V1.8.0/question/selectMyJoinVlog");
    }

    private int pageNum;
    private long userId;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
