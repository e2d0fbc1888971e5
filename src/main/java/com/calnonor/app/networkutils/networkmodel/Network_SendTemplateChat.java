/*
 * Request entity for the template-chat path that pairs a role id with a chat template id; the
 * constructor sets the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SendTemplateChat extends BaseHttpRequestEntity {

    /**
     * Both ids are boxed Longs, so either one stays null if its setter is never called.
     */
    private Long avatarRoleId;
    private Long avatarAiChatTemplateId;

    public Network_SendTemplateChat(){
        setMsgCode("/auth/V1.8.8/avatar/sendTemplateChat");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarAiChatTemplateId() {
        return avatarAiChatTemplateId;
    }

    public void setAvatarAiChatTemplateId(Long avatarAiChatTemplateId) {
        this.avatarAiChatTemplateId = avatarAiChatTemplateId;
    }
}
