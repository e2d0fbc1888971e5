/*
 * Request entity carrying one avatar role id; its constructor sets the inherited message code to
 * the trigger-reset path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_TriggerReset extends BaseHttpRequestEntity {
    /**
     * A boxed Long, so it stays null until setAvatarRoleId is called.
     */
    private Long avatarRoleId;

    public Network_TriggerReset() {
        setMsgCode("/auth/V1.9.2/avatar/triggerReset");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
