/*
 * Paged request for selectUserBankcardList; the constructor sets the endpoint path as the message
 * code, and setters fill pageNum, pageSize and result.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectUserBankcardList extends BaseHttpRequestEntity {

    public Network_SelectUserBankcardList() {
        setMsgCode("/auth/V1.8.3/userBankcard/selectUserBankcardList");
    }

    private int pageNum;
    private int pageSize;
    /**
     * result is an int request parameter, not a response value held by this class; it is 0 until
     * set.
     */
    private int result;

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

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
