/*
 * Paged request for the selectEventRecordList call. The constructor sets that path, and callers
 * add a role id along with the page number and page size.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectEventRecordList extends BaseHttpRequestEntity {

    public Network_SelectEventRecordList() {
        setMsgCode("/auth/V1.5.10/interaction/selectEventRecordList");
    }

    private int pageNum;
    private int pageSize;
    /**
     * Primitive long, so an unset role id reads 0 rather than null.
     */
    private long roleId;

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

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }
}
