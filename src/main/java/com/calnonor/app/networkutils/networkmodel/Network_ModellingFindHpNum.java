/*
 * Request for the hp number of the role in avatarRoleId, a long that defaults to 0; the
 * constructor fixes the findHpNum message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingFindHpNum extends BaseHttpRequestEntity {
    public Network_ModellingFindHpNum() {
        super();
        setMsgCode("/auth/V1.8.3/avatar/findHpNum");
    }

    private long avatarRoleId;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
