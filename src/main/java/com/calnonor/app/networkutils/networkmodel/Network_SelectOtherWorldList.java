/*
 * Request model for the other-world list call: the constructor stores its message path through
 * setMsgCode, and it carries two role ids as primitive longs, which read 0 until their setters
 * assign them.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectOtherWorldList extends BaseHttpRequestEntity {
    private long findRoleId;
    private long avatarRoleId;

    public Network_SelectOtherWorldList(){
        this.setMsgCode("/auth/V1.8.4/avatarWorld/selectOtherWorldList");
    }

    public long getFindRoleId() {
        return findRoleId;
    }

    public void setFindRoleId(long findRoleId) {
        this.findRoleId = findRoleId;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
