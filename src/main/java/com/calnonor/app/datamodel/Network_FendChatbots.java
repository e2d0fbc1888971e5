/*
 * Request entity for sending chat content to a role: it holds a primitive role id that defaults to
 * 0 and chat text that defaults to null. Its constructor passes a fixed path string to the
 * inherited setMsgCode, so each new instance starts with the same message code.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FendChatbots extends BaseHttpRequestEntity {

    private long avatarRoleId;
    private String chatContent;

    public Network_FendChatbots() {
        setMsgCode("/auth/V1.8.6/avatar/sendChatbots");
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
