/*
 * Request body carrying one digital-person role id for the open endpoint that counts joined
 * worlds: the constructor sets the path, and the id is 0 until it is set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_GetJoinWorldNum extends BaseHttpRequestEntity {


    /***负责人数字人id*/
    private long avatarRoleId;


    public Network_GetJoinWorldNum() {
        setMsgCode("/open/V1.8.4/avatarWorld/findJoinWorldNum");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
