/*
 * Request keyed by one task-complete game id; the constructor assigns a fixed message code path,
 * and the caller supplies the id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 查寻副本的SRole
 */
public class Network_FindInstanceRoleData extends BaseHttpRequestEntity {

    /**
     * Boxed Long with no initializer, so it stays null until its setter runs.
     */
    private Long avatarAiWorldTaskCompleteGameId;

    /**
     * The path string is fixed here, so every new instance starts with this one path.
     */
    public Network_FindInstanceRoleData() {
        this.setMsgCode("/auth/V1.9.2/aiWorldGame/findAiWorldDramaGRoleData");
    }

    public Long getAvatarAiWorldTaskCompleteGameId() {
        return avatarAiWorldTaskCompleteGameId;
    }

    public void setAvatarAiWorldTaskCompleteGameId(Long avatarAiWorldTaskCompleteGameId) {
        this.avatarAiWorldTaskCompleteGameId = avatarAiWorldTaskCompleteGameId;
    }
}
