/*
 * Paged request for the recommended role list with a sortFlag; the constructor sets the endpoint
 * path as the message code, and setters fill the three ints.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectRecommendRoleList extends BaseHttpRequestEntity {

    public Network_SelectRecommendRoleList() {
        setMsgCode("/open/V1.8.5/avatarWorld/selectRecommendRoleList");
    }

    private int pageNum;
    private int pageSize;
    /**
     * sortFlag is an int code that this class does not define; it is 0 until setSortFlag is
     * called.
     */
    private int sortFlag;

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

    public int getSortFlag() {
        return sortFlag;
    }

    public void setSortFlag(int sortFlag) {
        this.sortFlag = sortFlag;
    }
}
