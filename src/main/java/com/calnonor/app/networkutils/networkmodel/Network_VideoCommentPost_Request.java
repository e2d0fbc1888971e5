/*
 * Request entity that carries comment text with a parent id and a video id. Unlike the entities
 * above that pass a literal path, it takes its message code from the Apis constant
 * Network_AddNewVideoComment.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import com.calnonor.app.networkutils.Apis;

public class Network_VideoCommentPost_Request extends BaseHttpRequestEntity {

    public Network_VideoCommentPost_Request() {
        setMsgCode(Apis.Network_AddNewVideoComment);
    }

    private String content;
    /**
     * A primitive long, so it reads 0 when a caller does not set it.
     */
    private long parentId;
    private long videoId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
