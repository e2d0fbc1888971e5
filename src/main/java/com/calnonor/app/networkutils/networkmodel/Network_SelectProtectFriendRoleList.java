/*
 * Paged request for selectProtectFriendRoleList within one avatarAiWorldGameId; the constructor
 * sets the endpoint path as the message code, and the setters fill the game id and the page
 * values.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectProtectFriendRoleList extends BaseHttpRequestEntity {

    public Network_SelectProtectFriendRoleList() {
        setMsgCode("/auth/V1.9.2/aiWorldGame/selectProtectFriendRoleList");
    }

    /**
     * A primitive long, so the game id reads 0 until it is set; pageNum and pageSize likewise
     * start at 0.
     */
    private long avatarAiWorldGameId;
    private int pageNum;
    private int pageSize;

    public long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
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
