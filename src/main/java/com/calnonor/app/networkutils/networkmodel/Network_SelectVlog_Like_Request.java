/*
 * Paged request for selectLikeAssistantList; the constructor sets the endpoint path as the message
 * code, and callers set pageNum and pageSize.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectVlog_Like_Request extends BaseHttpRequestEntity {

    public Network_SelectVlog_Like_Request() {
        setMsgCode("/auth/v1.8.6/tnps/selectLikeAssistantList");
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
