/*
 * Builds the drama role list request: the constructor sets an open V1.8.4 avatarDrama path, and
 * avatarDramaId picks the drama.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectDramaRoleList extends BaseHttpRequestEntity {
    public Network_SelectDramaRoleList(){
        setMsgCode("/open/V1.8.4/avatarDrama/selectDramaRoleList");
    }

    /**
     * This is a boxed Long, so it stays null until set.
     */
    private Long avatarDramaId;

    public Long getAvatarDramaId() {
        return avatarDramaId;
    }

    public void setAvatarDramaId(Long avatarDramaId) {
        this.avatarDramaId = avatarDramaId;
    }
}
