/*
 * Holds one chat video id for the delAiChatVideo message code set in the constructor. The id is a
 * nullable Long and stays null until setAvatarAiChatVideoId runs.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * Desc 取消收藏
 */
public class Network_DelAiChatVideo extends BaseHttpRequestEntity {
    //收藏id
    private Long avatarAiChatVideoId;
    public Network_DelAiChatVideo(){
        this.setMsgCode("/auth/V1.8.9/avatar/delAiChatVideo");
    }

    public Long getAvatarAiChatVideoId() {
        return avatarAiChatVideoId;
    }

    public void setAvatarAiChatVideoId(Long avatarAiChatVideoId) {
        this.avatarAiChatVideoId = avatarAiChatVideoId;
    }
}
