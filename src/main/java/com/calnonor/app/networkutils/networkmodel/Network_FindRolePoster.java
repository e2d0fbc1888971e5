/*
 * Request entity for the role poster lookup; the constructor sets the message code, and the single
 * boxed avatarRoleId stays null until the caller sets it.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**查询随机角色海报**/
public class Network_FindRolePoster extends BaseHttpRequestEntity {
    private Long avatarRoleId;
    public Network_FindRolePoster() {
        super();
        setMsgCode("/auth/V1.8.9/avatar/findRolePoster");
    }
    public Long getAvatarRoleId() {
        return avatarRoleId;
    }
    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
