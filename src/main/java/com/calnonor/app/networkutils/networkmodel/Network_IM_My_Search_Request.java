/*
 * Searches users by name text with paging, on a route set in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_IM_My_Search_Request extends BaseHttpRequestEntity {

    public Network_IM_My_Search_Request() {
        setMsgCode("/open/v1.0.0/user/findUserMainByUserName");
    }

    /**
     * pageNum and pageSize are primitives and default to 0.
     */
    private int pageNum;
    private int pageSize;
    /**
     * Null until set. This class does not trim, lowercase or reject empty text, so it holds
     * whatever the caller passes.
     */
    private String searchContent;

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

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
