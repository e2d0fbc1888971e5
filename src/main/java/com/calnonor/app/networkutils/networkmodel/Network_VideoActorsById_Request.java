/*
 * Request listing the users attached to a video. The constructor sets the path, and the caller
 * supplies the video id, which is 0 if left unset.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 根据视频Id获取演员列表
 */
public class Network_VideoActorsById_Request extends BaseHttpRequestEntity {
    private long videoId;

    public Network_VideoActorsById_Request() {
        setMsgCode("/open/v1.0.0/videoUser/findUserByVideoId");
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }
}
