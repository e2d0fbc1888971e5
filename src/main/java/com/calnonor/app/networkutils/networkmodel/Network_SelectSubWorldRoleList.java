/*
 * Paged request for the world role list with a sortRule; the constructor sets the avatarWorld
 * selectRoleList path as the message code, and setters fill the three ints.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectSubWorldRoleList extends BaseHttpRequestEntity {

    public Network_SelectSubWorldRoleList() {
        setMsgCode("/auth/V1.8.3/avatarWorld/selectRoleList");
    }

    private int pageNum;
    private int pageSize;
    /**
     * An int code that this class does not define; it is 0 until setSortRule is called.
     */
    private int sortRule;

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

    public int getSortRule() {
        return sortRule;
    }

    public void setSortRule(int sortRule) {
        this.sortRule = sortRule;
    }
}
