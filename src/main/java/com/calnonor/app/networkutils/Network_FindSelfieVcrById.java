/*
 * Request body that asks for a role's selfie VCR by its avatarRoleId. The constructor fixes the
 * endpoint path.
 */
package com.calnonor.app.networkutils;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindSelfieVcrById extends BaseHttpRequestEntity {

    /**
     * Boxed, so it stays null until set.
     */
    private Long avatarRoleId;

    public Network_FindSelfieVcrById() {
        setMsgCode("/auth/V1.9.0/avatar/findSelfieVcrById");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
