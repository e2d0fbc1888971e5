/*
 * Request entity for the role set lookup, holding only avatarRoleId, which is null until set,
 * alongside the message code assigned in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**查询角色设定**/
public class Network_FindRoleSet extends BaseHttpRequestEntity {
    private Long avatarRoleId;
    public Network_FindRoleSet() {
        super();
        setMsgCode("/open/V1.8.6/avatar/findRoleSet");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
