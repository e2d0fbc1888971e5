/*
 * Request that names an AI world game, a role in that world and an avatar role by id. The
 * constructor sets the replaceRoleG path, and the setters fill the three ids.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ReplaceRoleG extends BaseHttpRequestEntity {
    /**
     * All three ids are boxed Long, so each is null rather than 0 until its setter runs.
     */
    private Long avatarAiWorldGameId;
    private Long avatarAiWorldRoleId;
    private Long avatarRoleId;

    public Network_ReplaceRoleG() {
        setMsgCode("/auth/V1.9.2/aiWorldGame/replaceRoleG");
    }

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }

    public Long getAvatarAiWorldRoleId() {
        return avatarAiWorldRoleId;
    }

    public void setAvatarAiWorldRoleId(Long avatarAiWorldRoleId) {
        this.avatarAiWorldRoleId = avatarAiWorldRoleId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
