/*
 * Request for a role's AI chat data: the constructor sets the message code and the caller supplies
 * the role id, which stays null if never set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAiChatData extends BaseHttpRequestEntity {
    private Long avatarRoleId;

    public Network_FindAiChatData() {
        setMsgCode("/auth/V1.8.8/avatar/findAiChatData");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
