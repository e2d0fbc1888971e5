/*
 * Request model pairing the role-model list path, set at construction, with one world id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectRoleModelGList extends BaseHttpRequestEntity {
    /**
     * Boxed Long, left null unless setAvatarAiWorldId assigns a value.
     */
    private Long avatarAiWorldId;

    public Network_SelectRoleModelGList(){
        this.setMsgCode("/auth/V1.9.2/aiWorldGame/selectRoleModelGList");
    }

    public Long getAvatarAiWorldId() {
        return avatarAiWorldId;
    }

    public void setAvatarAiWorldId(Long avatarAiWorldId) {
        this.avatarAiWorldId = avatarAiWorldId;
    }
}
