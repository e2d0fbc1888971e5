/*
 * Request listing the labels of a video. The constructor sets the path, and the caller supplies
 * the video id, which is 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 根据视频id获取视频标签列表
 */
public class Network_VideoLabelsById_Request extends BaseHttpRequestEntity {
    private long videoId;

    public Network_VideoLabelsById_Request() {
        setMsgCode("/open/v1.0.0/videoLabel/list");
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }
}
