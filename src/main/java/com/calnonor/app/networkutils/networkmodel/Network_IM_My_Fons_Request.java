/*
 * Pages through a user's fans, keyed by followUserId, with optional search text, on its own route
 * set in the constructor. It mirrors the follow-list request but names its id field followUserId
 * instead of userId.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_IM_My_Fons_Request extends BaseHttpRequestEntity {

    public Network_IM_My_Fons_Request() {
        setMsgCode("/auth/v1.1.5/userFollow/getFans");
    }

    /**
     * Reads 0 when unset, and no check here rejects that value.
     */
    private long followUserId;
    private int pageNum;
    private int pageSize;
    /**
     * Null until set and stored as passed, with no trimming.
     */
    private String searchContent;

    public long getFollowUserId() {
        return followUserId;
    }

    public void setFollowUserId(long followUserId) {
        this.followUserId = followUserId;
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
