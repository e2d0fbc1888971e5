/*
 * Request deleting one script content entry by its own id. The constructor sets the path, and the
 * id is a primitive long, 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_VideoScript_DeleteVideoScriptContent_Request extends BaseHttpRequestEntity {
    private long videoScriptContentId;

    public Network_VideoScript_DeleteVideoScriptContent_Request() {
        setMsgCode("/auth/v1.0.0/videoScript/deleteVideoScriptContent");
    }

    public long getVideoScriptContentId() {
        return videoScriptContentId;
    }

    public void setVideoScriptContentId(long videoScriptContentId) {
        this.videoScriptContentId = videoScriptContentId;
    }

}
