/*
 * Request model for the AI chat keyword templates of one avatar role; the role ID is a boxed Long,
 * so it stays null until setAvatarRoleId is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 返回AI-聊天的关键词
 */
public class Network_SelectAiChatTemplateList extends BaseHttpRequestEntity {

    private Long avatarRoleId;

     {
        setMsgCode("/auth/V1.8.8/avatar/selectAiChatTemplateList");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

}
