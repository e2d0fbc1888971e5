/*
 * Paged request for the selectAiChatVideoCommentList call. The constructor fixes that path as the
 * message code, and the body carries the AI chat video id plus the page number and page size.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectAiChatVideoCommentList extends BaseHttpRequestEntity {

    public Network_SelectAiChatVideoCommentList() {
        setMsgCode("/auth/V1.8.9/avatar/selectAiChatVideoCommentList");
    }

    /**
     * Primitive long, so an unset video id reads 0; both paging ints also start at 0.
     */
    private long avatarAiChatVideoId;
    private int pageNum;
    private int pageSize;

    public long getAvatarAiChatVideoId() {
        return avatarAiChatVideoId;
    }

    public void setAvatarAiChatVideoId(long avatarAiChatVideoId) {
        this.avatarAiChatVideoId = avatarAiChatVideoId;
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
