/*
 * Request model for the role stand URL list: the constructor sets its message path, and the single
 * role id, a primitive long, defaults to 0.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectRoleStandUrlList extends BaseHttpRequestEntity {
    private long avatarRoleId;
    public Network_SelectRoleStandUrlList(){
        this.setMsgCode("/auth/V1.9.1/avatar/selectRoleStandUrlList");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
