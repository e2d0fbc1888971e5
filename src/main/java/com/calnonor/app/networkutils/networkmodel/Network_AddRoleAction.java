/*
 * Holds a role id and a list of Entity_Unity_EventActionList items for an add-role-action call;
 * the constructor fixes the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:添加主角动作配置
 */
public class Network_AddRoleAction extends BaseHttpRequestEntity {

    private long avatarRoleId; //	Long	所属用户的主角色ID
    /**
     * Begins as an empty list, so the getter never returns null unless a caller passes null to the
     * setter, which stores the given reference.
     */
    private List<Entity_Unity_EventActionList> actionList = new ArrayList<>();

    public Network_AddRoleAction() {
        setMsgCode("/auth/V1.8.3/avatar/addRoleAction");
    }

    public List<Entity_Unity_EventActionList> getActionList() {
        return actionList;
    }

    public void setActionList(List<Entity_Unity_EventActionList> actionList) {
        this.actionList = actionList;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
