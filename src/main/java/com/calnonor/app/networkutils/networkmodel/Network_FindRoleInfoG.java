/*
 * Request entity for the role info lookup; the constructor sets its message code, and
 * avatarRoleId, a boxed Long that is null until setAvatarRoleId is called, is its sole parameter.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/***根据角色ID，查询角色信息***/
public class Network_FindRoleInfoG extends BaseHttpRequestEntity {
    private Long avatarRoleId ;
    public Network_FindRoleInfoG() {
        super();
        setMsgCode("/auth/V1.9.2/aiWorldGame/findRoleInfoG");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
