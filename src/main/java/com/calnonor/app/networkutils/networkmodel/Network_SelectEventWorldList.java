/*
 * Builds the event world list request: the constructor sets an auth V1.8.5 avatarWorld path, and
 * avatarRoleId picks the role.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectEventWorldList extends BaseHttpRequestEntity {
    public Network_SelectEventWorldList(){
        setMsgCode("/auth/V1.8.5/avatarWorld/selectEventWorldList");
    }

    /**
     * This is a primitive long, so an unset role id reads 0 rather than null.
     */
    private long avatarRoleId;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
