/*
 * Request body that fetches a role's standing image by a primitive long role id, which is 0 until
 * set; the constructor fixes the message code to the V1.8.3 avatar/getStandUrl path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

//  1.8.3    获取角色站立图
public class Network_getStandUrl extends BaseHttpRequestEntity {

    private long avatarRoleId;

    public Network_getStandUrl() {
        setMsgCode("/auth/V1.8.3/avatar/getStandUrl");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
