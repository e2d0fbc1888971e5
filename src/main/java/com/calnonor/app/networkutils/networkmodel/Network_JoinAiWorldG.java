/*
 * Joins two boxed ids, a world id and a role id, in a request whose path code the constructor
 * fixes.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_JoinAiWorldG extends BaseHttpRequestEntity {


    /**
     * Both are Long, so either stays null until its setter runs.
     */
    private Long avatarAiWorldId;
    private Long avatarRoleId;


    public Network_JoinAiWorldG() {
        this.setMsgCode("/auth/V1.9.2/aiWorldGame/joinAiWorldG");
    }

    public Long getAvatarAiWorldId() {
        return avatarAiWorldId;
    }

    public void setAvatarAiWorldId(Long avatarAiWorldId) {
        this.avatarAiWorldId = avatarAiWorldId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
