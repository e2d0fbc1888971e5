/*
 * Request entity that fixes its message code to the active-chat path in the constructor and
 * carries one boxed role id, which stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SendActiveChat extends BaseHttpRequestEntity {
    private Long avatarRoleId;

    public Network_SendActiveChat(){
        setMsgCode("/auth/V1.8.8/avatar/sendActiveChat");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
