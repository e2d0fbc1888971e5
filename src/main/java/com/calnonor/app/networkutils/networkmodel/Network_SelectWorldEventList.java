/*
 * Holds one role id, which is null until set; the constructor sets the inherited message code to
 * the world-event list path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectWorldEventList extends BaseHttpRequestEntity {
    private Long avatarRoleId;
    public Network_SelectWorldEventList(){
        setMsgCode("/auth/V1.8.4/avatarWorld/selectWorldEventList");
    }
    public Long getAvatarRoleId() {
        return avatarRoleId;
    }
    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
