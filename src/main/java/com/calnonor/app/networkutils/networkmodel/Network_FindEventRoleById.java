/*
 * Request for a role's event data, using a path under /open/ rather than /auth/, with the role id
 * supplied by the caller.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindEventRoleById extends BaseHttpRequestEntity {

    /**
     * 虚拟形象role的Id
     */
    private Long avatarRoleId;

    /**
     * avatarRoleId is a boxed Long and stays null until its setter runs.
     */
    public Network_FindEventRoleById() {
        this.setMsgCode("/open/V1.8.5/avatar/findEventRoleById");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
