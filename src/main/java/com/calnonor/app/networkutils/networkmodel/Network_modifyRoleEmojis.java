/*
 * Request body that changes a role's emojis, sending the long role id and the emojis as one String
 * stored unchanged by the setter; the message code is the V1.8.3 avatar/modifyRoleEmojis path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_modifyRoleEmojis extends BaseHttpRequestEntity {

    private long avatarRoleId;
    private String roleEmojis;

    public Network_modifyRoleEmojis() {
        setMsgCode("/auth/V1.8.3/avatar/modifyRoleEmojis");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getRoleEmojis() {
        return roleEmojis;
    }

    public void setRoleEmojis(String roleEmojis) {
        this.roleEmojis = roleEmojis;
    }
}
