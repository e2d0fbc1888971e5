/*
 * Paged request for the selectFriendRoleList call. The constructor sets that path, and callers
 * give the page number, the page size and a sex code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectFriendRoleList extends BaseHttpRequestEntity {

    public Network_SelectFriendRoleList() {
        setMsgCode("/auth/V1.9.2/avatar/selectFriendRoleList");
    }

    private int pageNum;
    private int pageSize;
    /**
     * Boxed Integer, so it can stay null, while the paging ints start at 0.
     */
    private Integer sex;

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

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }
}
