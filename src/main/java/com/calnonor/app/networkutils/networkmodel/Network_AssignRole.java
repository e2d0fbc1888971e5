/*
 * Request entity carrying one role ID as a boxed Long, null until set, with its path fixed by the
 * constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 分配角色道具
 */
public class Network_AssignRole extends BaseHttpRequestEntity {
    private Long roleId;

    public Network_AssignRole() {
        setMsgCode("/auth/V1.7.1/prop/assignRole");
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }
}
