/*
 * Holds the single role id for the clearAiChat message code set in the constructor. The id is a
 * Long wrapper, so it stays null until setAvatarRoleId runs.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * Desc  清空ai对话
 */
public class Network_ClearAiChat extends BaseHttpRequestEntity {
    //角色id
    private Long avatarRoleId;

    public Network_ClearAiChat(){
        this.setMsgCode("/auth/V1.8.8/avatar/clearAiChat");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
