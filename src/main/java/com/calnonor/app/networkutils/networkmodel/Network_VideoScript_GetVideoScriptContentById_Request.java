/*
 * Request fetching one script content entry by id. The constructor sets the path, and the caller
 * supplies the id, a primitive long that reads 0 if never set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_VideoScript_GetVideoScriptContentById_Request extends BaseHttpRequestEntity {

    private long videoScriptContentId;

    public Network_VideoScript_GetVideoScriptContentById_Request() {
        setMsgCode("/auth/v1.0.0/videoScript/selectVideoScriptContentById");
    }

    public long getVideoScriptContentId() {
        return videoScriptContentId;
    }

    public void setVideoScriptContentId(long videoScriptContentId) {
        this.videoScriptContentId = videoScriptContentId;
    }
}
