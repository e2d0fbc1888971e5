/*
 * Request entity whose constructor sets Apis.Network_AppOptimizeVideo as its message code. It
 * carries a video id with content, cover, name and URL strings, plus a list of theatre script ids.
 * The strings and the list stay null until they are set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import com.calnonor.app.networkutils.Apis;
import java.util.List;

public class Network_WorkConfirmEdit_Request extends BaseHttpRequestEntity {

    public Network_WorkConfirmEdit_Request() {
        setMsgCode(Apis.Network_AppOptimizeVideo);
    }

    private String content;
    private String cover;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference. A
     * caller that changes the list after setTheatreScriptIdList therefore also changes what this
     * entity holds.
     */
    private List<Long> theatreScriptIdList;
    private long videoId;
    private String videoName;
    private String videoUrl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
