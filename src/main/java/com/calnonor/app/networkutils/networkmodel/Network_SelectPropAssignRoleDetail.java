/*
 * Request model pairing the prop role-detail message path with one role id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectPropAssignRoleDetail extends BaseHttpRequestEntity  {
    /**
     * Boxed Long, so it is null, not 0, until setRoleId is called.
     */
    private Long roleId;

    public Network_SelectPropAssignRoleDetail(){
        this.setMsgCode("/auth/V1.7.1/prop/selectPropAssignRoleDetail");
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }
}
