/*
 * Paged request for the world user list, keyed by avatarRoleId and an optional avatarWorldId; the
 * constructor sets the endpoint path as the message code, and setters fill all four fields.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectWorldUserList extends BaseHttpRequestEntity {

    public Network_SelectWorldUserList() {
        setMsgCode("/auth/V1.8.3/avatarWorld/selectWorldUserList");
    }

    /**
     * avatarRoleId is a primitive long that reads 0 when unset, while avatarWorldId below is a
     * boxed Long that stays null, so only the world id can be left empty.
     */
    private long avatarRoleId;
    private Long avatarWorldId;
    private int pageNum;
    private int pageSize;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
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
