/*
 * Request for editing one content entry of an avatar drama sub item. It carries the drama, sub
 * content and sub ids, plus the text content and a video URL. The constructor fixes the
 * modifyContent route.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyContent extends BaseHttpRequestEntity {

    /**
     * Every field in this class is a boxed type or a String, so each one is null until its setter
     * is called. Nothing here defaults to 0.
     */
    private Long avatarDramaId;

    private Long avatarDramaSubContentId;

    private Long avatarDramaSubId;

    private String content;

    /**
     * The URL string is stored as given, with no format check in this class.
     */
    private String videoUrl;


    public Network_ModifyContent(){
        setMsgCode("/auth/V1.8.4/avatarDrama/modifyContent");
    }


    public Long getAvatarDramaId() {
        return avatarDramaId;
    }

    public void setAvatarDramaId(Long avatarDramaId) {
        this.avatarDramaId = avatarDramaId;
    }

    public Long getAvatarDramaSubContentId() {
        return avatarDramaSubContentId;
    }

    public void setAvatarDramaSubContentId(Long avatarDramaSubContentId) {
        this.avatarDramaSubContentId = avatarDramaSubContentId;
    }

    public Long getAvatarDramaSubId() {
        return avatarDramaSubId;
    }

    public void setAvatarDramaSubId(Long avatarDramaSubId) {
        this.avatarDramaSubId = avatarDramaSubId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
