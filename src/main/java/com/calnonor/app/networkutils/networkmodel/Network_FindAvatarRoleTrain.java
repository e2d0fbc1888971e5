/*
 * Request for a role's role-train data, keyed by a primitive role id that is zero until
 * setAvatarRoleId is called; the constructor sets the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAvatarRoleTrain extends BaseHttpRequestEntity {

    private long avatarRoleId;

    public Network_FindAvatarRoleTrain() {
        setMsgCode("/auth/V1.8.3/avatar/findAvatarRoleTrain");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
