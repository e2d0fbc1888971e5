/*
 * Holds a role id and the chatTr integer for the createAiChatEvent message code set in the
 * constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_CreateAiChatEvent extends BaseHttpRequestEntity {
    private Long avatarRoleId;
    /**
     * Kept as an Integer like the role id beside it, so it stays null until setChatTr is called.
     */
    private Integer chatTr;

    public Network_CreateAiChatEvent(){
        this.setMsgCode("/auth/V1.8.9/avatar/createAiChatEvent");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Integer getChatTr() {
        return chatTr;
    }

    public void setChatTr(Integer chatTr) {
        this.chatTr = chatTr;
    }
}
