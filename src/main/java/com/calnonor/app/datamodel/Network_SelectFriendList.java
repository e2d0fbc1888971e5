/*
 * Request entity extending BaseHttpRequestEntity with a fixed message code, an avatar role id, a
 * likeRoleName string and page number and size.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectFriendList extends BaseHttpRequestEntity {

    /**
     * Sets the message code once in the constructor; every instance starts with the same path
     * string.
     */
    public Network_SelectFriendList() {
        setMsgCode("/auth/V1.8.5/avatar/selectFriendNewList");
    }

    private long avatarRoleId;
    /**
     * Left null when no value is set, unlike the int and long fields, which default to 0.
     */
    private String likeRoleName;
    private int pageNum;
    private int pageSize;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getLikeRoleName() {
        return likeRoleName;
    }

    public void setLikeRoleName(String likeRoleName) {
        this.likeRoleName = likeRoleName;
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
