/*
 * Request entity for the stand action lookup; the constructor sets its message code, and its only
 * parameter, a primitive long role id, is 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**查询场景动作 通过随机角色id*/
public class Network_FindStandAction extends BaseHttpRequestEntity {
    private  long avatarRoleId;

    public Network_FindStandAction() {
        super();
        setMsgCode("/auth/V1.8.9/avatar/findStandAction");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
