/*
 * Request entity for sending one chat message to an avatar role through the sendAiChat path, which
 * the constructor binds; callers then set the role id and the text.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SendAiChat extends BaseHttpRequestEntity {

    private long avatarRoleId;
    private String chatContent;

    /**
     * avatarRoleId is a primitive long, so it reads 0 until set; chatContent stays null.
     */
    public Network_SendAiChat() {
        setMsgCode("/auth/V1.8.8/avatar/sendAiChat");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getChatContent() {
        return chatContent;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }
}
