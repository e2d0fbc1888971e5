/*
 * Paged search request: the constructor sets the endpoint path as the message code, and callers
 * give searchContent, a flag code and the page values through setters.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectSearchList extends BaseHttpRequestEntity {

    public Network_SelectSearchList() {
        setMsgCode("/auth/V1.9.3/search/selectSearchList");
    }

    private int flag;
    private int pageNum;
    private int pageSize;
    /**
     * Null until setSearchContent is called; the setter stores whatever string it receives,
     * including an empty string or null, with no trimming or checks.
     */
    private String searchContent;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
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

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
