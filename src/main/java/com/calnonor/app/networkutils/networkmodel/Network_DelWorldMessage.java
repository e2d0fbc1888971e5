/*
 * Holds the role id and world-message id for a delete call on a world message. The constructor
 * fixes the route string through the inherited setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_DelWorldMessage extends BaseHttpRequestEntity {
    /**
     * This is a primitive long, so it reads 0 when never set, while avatarWorldMessageId is boxed
     * and reads null.
     */
    private long avatarRoleId;
    private Long avatarWorldMessageId;

    public Network_DelWorldMessage() {
        setMsgCode("/auth/V1.8.3/avatarWorld/delWorldMessage");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarWorldMessageId() {
        return avatarWorldMessageId;
    }

    public void setAvatarWorldMessageId(Long avatarWorldMessageId) {
        this.avatarWorldMessageId = avatarWorldMessageId;
    }
}
