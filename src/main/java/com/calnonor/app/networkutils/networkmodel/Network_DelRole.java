/*
 * Holds the single role id for a delete-role call. The constructor fixes the route string through
 * the inherited setMsgCode, and the boxed id stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_DelRole extends BaseHttpRequestEntity {
    private Long avatarRoleId;

    public Network_DelRole() {
        setMsgCode("/auth/V1.8.4/avatar/delRole");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
