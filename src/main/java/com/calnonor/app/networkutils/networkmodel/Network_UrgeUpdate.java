/*
 * Request urging a role in an avatar world to update. The constructor sets the path, and the
 * caller provides the urged role id and the world id; both are primitive longs, so each is 0 if
 * left unset.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UrgeUpdate extends BaseHttpRequestEntity {
    private long urgedRoleId;// 	被催数字人ID
    private long avatarWorldId;// 	数字人世界ID

    public Network_UrgeUpdate() {
        setMsgCode("/auth/V1.8.6/avatarWorld/urgeRoleUpdate");
    }

    public long getUrgedRoleId() {
        return urgedRoleId;
    }

    public void setUrgedRoleId(long urgedRoleId) {
        this.urgedRoleId = urgedRoleId;
    }

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }
}
