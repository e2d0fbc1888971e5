/*
 * Request changing the like on a video. The constructor sets the path, and the caller supplies the
 * video id, a boxed Long that is null until set, unlike the primitive id in the lookup request.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_VideoLikeModifyVideoLike_Request extends BaseHttpRequestEntity {
    private Long videoId;

    public Network_VideoLikeModifyVideoLike_Request() {
        setMsgCode("/auth/v1.0.0/videoLike/modifyVideoLike");
    }

    public Long getVideoId() {
        return videoId;
    }

    public void setVideoId(Long videoId) {
        this.videoId = videoId;
    }
}
