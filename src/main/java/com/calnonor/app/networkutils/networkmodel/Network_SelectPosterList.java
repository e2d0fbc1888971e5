/*
 * Paged request for the avatar poster list; the constructor sets the endpoint path as the message
 * code, and callers set pageNum and pageSize.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectPosterList extends BaseHttpRequestEntity {

    public Network_SelectPosterList() {
        setMsgCode("/auth/V1.8.4/avatar/selectPosterList");
    }

    /**
     * Both default to 0 until they are set.
     */
    private int pageNum;
    private int pageSize;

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
