/*
 * Paged request for the user withdraw list, narrowed by bizStatus; the constructor sets the
 * endpoint path as the message code, and setters fill the three ints.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectUserWithdrawList extends BaseHttpRequestEntity {

    public Network_SelectUserWithdrawList() {
        setMsgCode("/auth/V1.8.3/userWithdraw/selectUserWithdrawList");
    }

    /**
     * bizStatus is an int code whose values this class does not define; it reads 0 when unset.
     */
    private int bizStatus;
    private int pageNum;
    private int pageSize;

    public int getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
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
