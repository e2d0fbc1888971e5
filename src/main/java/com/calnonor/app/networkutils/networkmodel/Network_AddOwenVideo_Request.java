/*
 * Request carrying text content, cover, duration, file name and URL, user id, video name and a
 * status code; the constructor sets a fixed literal path, and every other field is filled by the
 * caller through setters.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_AddOwenVideo_Request extends BaseHttpRequestEntity {

    public Network_AddOwenVideo_Request() {
        setMsgCode("/auth/v1.3.4/video/addOwenVideo");
    }

    private String content;
    private String cover;
    /**
     * Primitive long with no unit fixed here; 0 until setDuration is called.
     */
    private long duration;
    private String fileName;
    /**
     * fileUrl and cover are stored as given; nothing here checks that they are valid links.
     */
    private String fileUrl;
    private long userId;
    private String videoName;
    /**
     * Raw int code with no range check, defaulting to 0.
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

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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
