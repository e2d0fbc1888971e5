/*
 * Single-field request entity: the constructor sets the role base lookup message code, and
 * avatarRoleId is the only parameter it holds; it is null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/***找到角色基础信息，通过随机角色id***/
public class Network_FindRoleBase extends BaseHttpRequestEntity {

    private Long avatarRoleId;

    public Network_FindRoleBase() {
        super();
        setMsgCode("/auth/V1.8.3/avatar/findRoleBase");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
