/*
 * Pages through the users a given user follows, optionally narrowed by search text, on a route set
 * in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_IM_My_Follow_Request extends BaseHttpRequestEntity {

    public Network_IM_My_Follow_Request() {
        setMsgCode("/auth/v1.1.5/userFollow/getFocus");
    }

    private int pageNum;
    private int pageSize;
    /**
     * Null until set; this class does not trim it or turn empty text into null.
     */
    private String searchContent;
    /**
     * Primitive long, so a request built without calling setUserId holds 0 for it.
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

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
