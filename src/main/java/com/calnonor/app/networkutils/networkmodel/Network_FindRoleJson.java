/*
 * Request entity for the role JSON lookup, pairing a role id with a suit type; the message code is
 * assigned once in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**查询角色装扮**/
public class Network_FindRoleJson extends BaseHttpRequestEntity {
    private Long avatarRoleId;
    /**
     * This is a boxed Integer, so suitType stays null when the caller never sets it, as
     * avatarRoleId does.
     */
    private Integer suitType;
    public Network_FindRoleJson() {
        super();
        setMsgCode("/auth/V1.8.4/avatar/findRoleJson");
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
