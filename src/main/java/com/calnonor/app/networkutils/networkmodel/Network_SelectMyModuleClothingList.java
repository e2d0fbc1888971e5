/*
 * Request model holding one primitive role id, with an /auth path fixed as msg code by the
 * constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectMyModuleClothingList extends BaseHttpRequestEntity {

    public Network_SelectMyModuleClothingList() {
        setMsgCode("/auth/V1.8.3/avatar/selectMyModuleClothingList");
    }


    /**
     * Reads 0 unless setAvatarRoleId is called.
     */
    private long avatarRoleId;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
