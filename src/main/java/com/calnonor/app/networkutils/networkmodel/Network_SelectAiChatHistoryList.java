/*
 * Paged request for the selectAiChatHistoryList call. The constructor sets that path, and callers
 * add an avatar role id along with the page number and page size.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectAiChatHistoryList extends BaseHttpRequestEntity {

    public Network_SelectAiChatHistoryList() {
        setMsgCode("/auth/V1.8.8/avatar/selectAiChatHistoryList");
    }

    /**
     * Boxed Long, so it is null until it is set, unlike the int paging fields, which default to 0.
     */
    private Long avatarRoleId;
    private int pageNum;
    private int pageSize;

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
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
