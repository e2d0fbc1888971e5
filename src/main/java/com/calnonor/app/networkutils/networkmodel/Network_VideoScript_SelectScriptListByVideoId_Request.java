/*
 * Request listing script content for a video. The constructor sets the path, and the caller
 * supplies the video id, which is 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_VideoScript_SelectScriptListByVideoId_Request extends BaseHttpRequestEntity {
    private long videoId;

    public Network_VideoScript_SelectScriptListByVideoId_Request() {
        setMsgCode("/auth/v1.0.0/videoScript/selectScriptContent");
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }
}
