/*
 * Request model for one avatar role's action list: the instance initializer stores the endpoint
 * path, and callers set the role ID and action type before the request is used.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 租借操作列表
 */
public class Network_SelectActionList extends BaseHttpRequestEntity {

    // 虚拟形象ID
    private long avatarRoleId;
    /**
     * A primitive int, so an unset value stays 0, the unlocked type in the field comment.
     */
    private int actionType;         //行为类型：0已解锁/1待解锁/2免费租借
     {
        setMsgCode("/auth/V1.8.3/avatarChannel/selectActionList");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
