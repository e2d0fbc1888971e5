/*
 * Request for a role's AI chat VC info, carrying one boxed role id; the field is declared after
 * the constructor but is still null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAiChatVcInfo extends BaseHttpRequestEntity {

    public Network_FindAiChatVcInfo() {
        setMsgCode("/auth/V1.8.9/avatar/findAiChatVcInfo");
    }

    private Long avatarRoleId;

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
