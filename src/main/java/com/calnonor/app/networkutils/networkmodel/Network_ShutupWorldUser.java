/*
 * Request entity for the shut-up-world-user path. The constructor fixes the message code, and the
 * caller identifies a role, a world and a world user, plus the isShutUp value.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ShutupWorldUser extends BaseHttpRequestEntity {
    private Long avatarRoleId;
    private Long avatarWorldId;
    private Long avatarWorldUserId;
    /**
     * Boxed Integer, so leaving it unset keeps it null rather than 0; otherwise it holds whatever
     * integer the caller passes.
     */
    private Integer isShutUp;

    public Network_ShutupWorldUser(){
        setMsgCode("/auth/V1.8.3/avatarWorld/shutUpWorldUser");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public Long getAvatarWorldUserId() {
        return avatarWorldUserId;
    }

    public void setAvatarWorldUserId(Long avatarWorldUserId) {
        this.avatarWorldUserId = avatarWorldUserId;
    }

    public Integer getIsShutUp() {
        return isShutUp;
    }

    public void setIsShutUp(Integer isShutUp) {
        this.isShutUp = isShutUp;
    }
}
