/*
 * Request model for the fans top list of one avatar role, under the /open path; the ID is a
 * primitive long, so it is 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 粉丝Top榜
 */
public class Network_SelectAvatarFansTopList extends BaseHttpRequestEntity {

    // 虚拟形象ID
    private long avatarRoleId;

     {
        setMsgCode("/open/V1.8.5/avatar/selectAvatarFansTopList");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
