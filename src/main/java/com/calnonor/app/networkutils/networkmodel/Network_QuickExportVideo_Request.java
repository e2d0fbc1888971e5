/*
 * Request entity for the direct video-making call. The constructor takes its message code from the
 * Apis.Network_DirectMakeVideo constant rather than a literal, and callers set a theatre id, a
 * list of script ids and a video id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import com.calnonor.app.networkutils.Apis;
import java.util.List;

public class Network_QuickExportVideo_Request extends BaseHttpRequestEntity {

    public Network_QuickExportVideo_Request() {
        setMsgCode(Apis.Network_DirectMakeVideo);
    }

    private long theatreId;
    /**
     * The setter stores the caller's list reference without copying it, so later edits to that
     * list also change this request. The field stays null until it is set, while the two long ids
     * read 0.
     */
    private List<Long> theatreScriptIdList;
    private long videoId;

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }

    public List<Long> getTheatreScriptIdList() {
        return theatreScriptIdList;
    }

    public void setTheatreScriptIdList(List<Long> theatreScriptIdList) {
        this.theatreScriptIdList = theatreScriptIdList;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }
}
