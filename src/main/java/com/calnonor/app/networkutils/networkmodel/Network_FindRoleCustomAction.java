/*
 * Request entity for the custom action lookup, holding a role id and an action type alongside the
 * message code set in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/***查询用户自定义动作 通过随机角色id***/
public class Network_FindRoleCustomAction extends BaseHttpRequestEntity {
    private Long avatarRoleId;
    /**
     * This is a primitive int, so an unset action type reads as 0 rather than null, unlike
     * avatarRoleId.
     */
    private int actionType;
    public Network_FindRoleCustomAction() {
        super();
        setMsgCode("/auth/V1.9.0/avatar/findRoleCustomAction");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
