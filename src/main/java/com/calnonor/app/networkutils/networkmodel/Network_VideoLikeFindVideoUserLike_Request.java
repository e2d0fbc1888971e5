/*
 * Request looking up like data for a video. The constructor sets the path, and the caller supplies
 * the video id, a primitive long that is 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_VideoLikeFindVideoUserLike_Request extends BaseHttpRequestEntity {

    private long videoId;

    public Network_VideoLikeFindVideoUserLike_Request() {
        setMsgCode("/auth/v1.0.0/videoLike/findVideoUserLike");
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }
}
