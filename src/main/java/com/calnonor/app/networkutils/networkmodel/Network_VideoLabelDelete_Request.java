/*
 * Request deleting one video label by the label's own id, not by the video id. The constructor
 * sets the path, and the id is 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 根据视频标签id删除视频标签
 */
public class Network_VideoLabelDelete_Request extends BaseHttpRequestEntity {
    private long videoLabelId;

    public Network_VideoLabelDelete_Request() {
        setMsgCode("/auth/v1.0.0/videoLabel/delete");
    }

    public long getVideoLabelId() {
        return videoLabelId;
    }

    public void setVideoLabelId(long videoLabelId) {
        this.videoLabelId = videoLabelId;
    }
}
