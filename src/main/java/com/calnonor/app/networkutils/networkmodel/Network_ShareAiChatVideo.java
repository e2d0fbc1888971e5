/*
 * Request entity for the AI chat video share path. The constructor fixes the message code, and the
 * one boxed video id stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ShareAiChatVideo extends BaseHttpRequestEntity {
    private Long avatarAiChatVideoId;

    public Network_ShareAiChatVideo(){
        setMsgCode("/auth/V1.8.9/avatar/shareAiChatVideo");
    }

    public Long getAvatarAiChatVideoId() {
        return avatarAiChatVideoId;
    }

    public void setAvatarAiChatVideoId(Long avatarAiChatVideoId) {
        this.avatarAiChatVideoId = avatarAiChatVideoId;
    }
}
