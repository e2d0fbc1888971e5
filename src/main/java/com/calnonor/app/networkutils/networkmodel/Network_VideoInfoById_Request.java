/*
 * Request fetching one video's details. The constructor sets the path, and the caller supplies the
 * video id, which is 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 查询视频详情
 */
public class Network_VideoInfoById_Request extends BaseHttpRequestEntity {
    private long videoId;

    public Network_VideoInfoById_Request() {
        setMsgCode("/open/v1.1.0/video/findById");
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }
}
