/*
 * Request entity whose constructor sets Apis.Network_ModifyVideo as its message code. It carries a
 * video id along with content, cover and name strings and an int status. The strings stay null
 * until they are set, and the id and the status default to 0.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import com.calnonor.app.networkutils.Apis;

public class Network_VideoModifyById_Request extends BaseHttpRequestEntity {

    public Network_VideoModifyById_Request() {
        setMsgCode(Apis.Network_ModifyVideo);
    }

    private String content;
    private String cover;
    private long videoId;
    private String videoName;
    /**
     * Held as a plain int; this class places no range on the value.
     */
    private int videoStatus;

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

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }
}
