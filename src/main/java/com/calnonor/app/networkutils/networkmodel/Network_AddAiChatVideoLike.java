/*
 * Request body for liking an AI chat video. The constructor fixes the message code, and the single
 * payload is the video id, which is null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_AddAiChatVideoLike extends BaseHttpRequestEntity {

    public Network_AddAiChatVideoLike() {
        setMsgCode("/auth/V1.8.9/avatar/addAiChatVideoLike");
    }

    /**
     * 视频id
     * */
    private Long avatarAiChatVideoId;

    public Long getAvatarAiChatVideoId() {
        return avatarAiChatVideoId;
    }

    public void setAvatarAiChatVideoId(Long avatarAiChatVideoId) {
        this.avatarAiChatVideoId = avatarAiChatVideoId;
    }
}
