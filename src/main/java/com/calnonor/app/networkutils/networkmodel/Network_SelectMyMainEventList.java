/*
 * Paged request for selectMyMainEventList, scoped by avatarRoleId; the constructor sets the
 * endpoint path as the message code, and the setters fill the role id and the page values.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectMyMainEventList extends BaseHttpRequestEntity {

    public Network_SelectMyMainEventList() {
        setMsgCode("/auth/V1.8.5/avatarEvent/selectMyMainEventList");
    }

    /**
     * A primitive long, so the role id reads 0 if setAvatarRoleId is never called; pageNum and
     * pageSize likewise start at 0.
     */
    private long avatarRoleId;
    private int pageNum;
    private int pageSize;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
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
