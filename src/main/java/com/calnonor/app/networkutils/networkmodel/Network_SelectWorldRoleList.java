/*
 * Paged request for the role list of one avatarWorldId; the constructor sets the endpoint path as
 * the message code, and setters fill the world id and the page values.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectWorldRoleList extends BaseHttpRequestEntity {

    public Network_SelectWorldRoleList() {
        setMsgCode("/auth/V1.8.5/avatarWorld/selectWorldRoleList");
    }

    /**
     * A primitive long, so the world id reads 0 until setAvatarWorldId runs.
     */
    private long avatarWorldId;
    private int pageNum;
    private int pageSize;

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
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
