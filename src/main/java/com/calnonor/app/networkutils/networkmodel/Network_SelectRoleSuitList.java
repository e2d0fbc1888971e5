/*
 * Request model for the role suit list, carrying a role id and a suit type beside its
 * constructor-set path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectRoleSuitList extends BaseHttpRequestEntity {
    /**
     * Both fields are boxed, so either may be left null instead of defaulting to 0.
     */
    private Long avatarRoleId;
    private Integer suitType;

    public Network_SelectRoleSuitList(){
        this.setMsgCode("/auth/V1.8.3/avatar/selectRoleSuitList");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Integer getSuitType() {
        return suitType;
    }

    public void setSuitType(Integer suitType) {
        this.suitType = suitType;
    }
}
