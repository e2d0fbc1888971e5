/*
 * Request body for modifying an AI chat video entry, holding its id, an introduction text and a
 * video URL; the constructor passes the modify path to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyAiChatVideo extends BaseHttpRequestEntity {

    public Network_ModifyAiChatVideo() {
        setMsgCode("/auth/V1.9.1/avatar/modifyAiChatVideo");
    }

    /**
     * Boxed Long, so the id may be null when unset; both strings also stay null until their
     * setters run.
     */
    private Long avatarAiChatVideoId;
    private String introduction;
    private String videoUrl;

    public Long getAvatarAiChatVideoId() {
        return avatarAiChatVideoId;
    }

    public void setAvatarAiChatVideoId(Long avatarAiChatVideoId) {
        this.avatarAiChatVideoId = avatarAiChatVideoId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
