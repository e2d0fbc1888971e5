/*
 * Request entity holding an event id and a video URL string; its constructor sets the inherited
 * message code to the add-event-video path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UnityAddEventVideo extends BaseHttpRequestEntity {

    private Long avatarEventId;

    /**
     * Kept as given, null until set; nothing here checks that the string is a well-formed URL.
     */
    private String videoUrl;

    public Network_UnityAddEventVideo() {
        setMsgCode("/auth/V1.9.1/avatarEvent/addEventVideo");
    }

    public Long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(Long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
