/*
 * Holds three ids plus pageNum and pageSize for a request. The constructor sets the inherited
 * message code, and callers fill the rest through the setters.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectWorldMessageList extends BaseHttpRequestEntity {

    /**
     * Each id is a primitive long, so any id that is never set reads 0 rather than null.
     */
    private long avatarRoleId;
    private long visitedRoleId;
    private long avatarWorldId;
    /**
     * Both paging ints default to 0, and nothing here checks them. A caller that never calls the
     * setters leaves both at 0.
     */
    private int pageNum;
    private int pageSize;

    public Network_SelectWorldMessageList(){
        setMsgCode("/auth/V1.8.3/avatarWorld/selectWorldMessageList");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getVisitedRoleId() {
        return visitedRoleId;
    }

    public void setVisitedRoleId(long visitedRoleId) {
        this.visitedRoleId = visitedRoleId;
    }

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
