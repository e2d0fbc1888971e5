/*
 * Request entity for the quitWorld message code, naming an avatar role and an avatar world. Both
 * ids are boxed Longs, so either one stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_QuitWorld extends BaseHttpRequestEntity {
    public Network_QuitWorld(){
        setMsgCode("/auth/V1.8.3/avatarWorld/quitWorld");
    }
    private Long avatarRoleId;
    private Long avatarWorldId;

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }
}
