/*
 * Request deleting a video by id. The constructor sets the delete path, and the caller supplies
 * the video id, a primitive long that is 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_VideoInfoById_Delete_Request extends BaseHttpRequestEntity {
    private long videoId;

    public Network_VideoInfoById_Delete_Request() {
        setMsgCode("/auth/v1.1.0/video/delete");
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }
}
