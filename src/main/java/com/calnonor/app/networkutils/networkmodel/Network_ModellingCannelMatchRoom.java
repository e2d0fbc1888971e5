/*
 * Request that cancels room matching for the role in avatarRoleId, a long that defaults to 0; the
 * constructor fixes the cancelMatchRoom message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingCannelMatchRoom extends BaseHttpRequestEntity {
    public Network_ModellingCannelMatchRoom() {
        super();
        setMsgCode("/auth/V1.8.3/avatarChannel/cancelMatchRoom");
    }

    private long avatarRoleId;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
