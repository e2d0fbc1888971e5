/*
 * Paged request entity for the action selectLikeActionNameList call. It carries a likeActionName
 * string along with the page number and page size.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectLikeActionNameList extends BaseHttpRequestEntity {

    public Network_SelectLikeActionNameList() {
        setMsgCode("/auth/V1.8.8/action/selectLikeActionNameList");
    }

    /**
     * String field that is null until it is set, while the two paging ints start at 0.
     */
    private String likeActionName;
    private int pageNum;
    private int pageSize;

    public String getLikeActionName() {
        return likeActionName;
    }

    public void setLikeActionName(String likeActionName) {
        this.likeActionName = likeActionName;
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
