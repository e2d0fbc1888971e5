/*
 * Request for using a prop on a role, sent with the useAvatarHpProp path set in the constructor.
 * The caller supplies the role id, which is 0 if unset.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UseApPotions extends BaseHttpRequestEntity {
    private long avatarRoleId;

    public Network_UseApPotions() {
        setMsgCode("/auth/V1.8.3/avatar/useAvatarHpProp");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
