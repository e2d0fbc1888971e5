/*
 * Paged request for the videoComment list path, which the constructor sets as its message code.
 * Callers set the page number, the page size, a parent id and a video id. The parentId and videoId
 * fields have the same names and types as those in Network_VideoCommentCount_Request, so one pair
 * of values can fill both requests.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_VideoCommentList_Request extends BaseHttpRequestEntity {

    public Network_VideoCommentList_Request() {
        setMsgCode("/open/v1.0.0/videoComment/list");
    }

    private int pageNum;
    private int pageSize;
    private long parentId;
    private long videoId;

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

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }
}
