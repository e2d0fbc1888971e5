/*
 * Paged request for the world AI share list, optionally scoped to one avatarWorldId and ordered by
 * an order string; the constructor sets the endpoint path as the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectWorldAiShareList extends BaseHttpRequestEntity {

    public Network_SelectWorldAiShareList() {
        setMsgCode("/auth/V1.8.7/aiDraw/selectWorldAiShareList");
    }

    /**
     * A boxed Long and a String, so avatarWorldId and order stay null until set, whereas the int
     * paging fields start at 0.
     */
    private Long avatarWorldId;
    private String order;
    private int pageNum;
    private int pageSize;

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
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
