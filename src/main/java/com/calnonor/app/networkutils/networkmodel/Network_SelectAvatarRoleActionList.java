/*
 * Request model for one avatar role's dance or broadcast list.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 角色舞蹈或播报列表
 */
public class Network_SelectAvatarRoleActionList extends BaseHttpRequestEntity {
    // 虚拟形象ID
    private long avatarRoleId;
    /*行为类型：0广场舞，1播报*/
    private Integer actionType;

     {
        setMsgCode("/auth/V1.8.4/avatar/selectAvatarRoleActionList");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Integer getActionType() {
        return actionType;
    }

    /**
     * actionType is boxed, so null is possible alongside the codes 0 for square dance and 1 for
     * broadcast; avatarRoleId is primitive and defaults to 0.
     */
    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }
}
