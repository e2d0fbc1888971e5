/*
 * Request entity for the videoComment count path, set in the constructor. It carries a parent id
 * and a video id, both primitive longs that read 0 until they are set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_VideoCommentCount_Request extends BaseHttpRequestEntity {

    public Network_VideoCommentCount_Request() {
        setMsgCode("/open/v1.0.0/videoComment/count");
    }

    private long parentId;
    private long videoId;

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
