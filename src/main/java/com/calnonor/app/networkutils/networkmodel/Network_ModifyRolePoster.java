/*
 * Carries two identifiers, a poster id and a role id, for the modifyRolePoster call, whose path
 * the constructor passes to setMsgCode. Both are boxed Long, so either one reads null until its
 * setter runs.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyRolePoster extends BaseHttpRequestEntity {

    /**
     * 主键id
     */
    private Long avatarPosterId;

    /**
     * 角色id
     */
    private Long avatarRoleId;

    public Network_ModifyRolePoster() {
        setMsgCode("/auth/V1.8.4/avatar/modifyRolePoster");
    }

    public Long getAvatarPosterId() {
        return avatarPosterId;
    }

    public void setAvatarPosterId(Long avatarPosterId) {
        this.avatarPosterId = avatarPosterId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
