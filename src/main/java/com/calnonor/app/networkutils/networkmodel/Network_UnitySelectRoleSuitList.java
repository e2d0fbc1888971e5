/*
 * Request entity carrying one avatar role id; its constructor sets the inherited message code to
 * the select-role-suit-list path under /open.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UnitySelectRoleSuitList extends BaseHttpRequestEntity {
    /**
     * A boxed Long, so it stays null until setAvatarRoleId is called.
     */
    private Long avatarRoleId;


    public Network_UnitySelectRoleSuitList (){
        setMsgCode("/open/V1.9.1/avatar/selectRoleSuitList");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
