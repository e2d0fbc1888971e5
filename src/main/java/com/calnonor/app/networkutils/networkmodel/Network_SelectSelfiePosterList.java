/*
 * Holds one role id for a request; the constructor sets the inherited message code, and the boxed
 * avatarRoleId remains null until its setter runs.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectSelfiePosterList extends BaseHttpRequestEntity {
    private Long avatarRoleId;

    public Network_SelectSelfiePosterList(){
        setMsgCode("/auth/V1.9.0/avatar/selectSelfiePosterList");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
