/*
 * Request for the detail of one AI chat video, identified by a boxed id that is null until
 * setAvatarAiChatVideoId is called; the constructor fixes the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAiChatVideoDetail extends BaseHttpRequestEntity{

    private Long avatarAiChatVideoId;

    public Network_FindAiChatVideoDetail() {
        setMsgCode("/auth/V1.8.9/avatar/findAiChatVideoDetail");
    }

    public Long getAvatarAiChatVideoId() {
        return avatarAiChatVideoId;
    }

    public void setAvatarAiChatVideoId(Long avatarAiChatVideoId) {
        this.avatarAiChatVideoId = avatarAiChatVideoId;
    }
}
