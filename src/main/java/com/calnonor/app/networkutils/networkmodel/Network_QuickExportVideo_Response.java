/*
 * Plain data holder for a single video id; it has no base class and no message code, and the id
 * reads 0 until it is set.
 */
package com.calnonor.app.networkutils.networkmodel;

public class Network_QuickExportVideo_Response {

    private long videoId;

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }
}
