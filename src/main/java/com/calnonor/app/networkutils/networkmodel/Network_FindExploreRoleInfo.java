/*
 * Request for explore role info, keyed by one game id, with its message code path fixed in the
 * constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindExploreRoleInfo extends BaseHttpRequestEntity {

    /**
     * Boxed Long, so it stays null when the caller never sets it, not 0.
     */
    private Long avatarAiWorldGameId;

    public Network_FindExploreRoleInfo() {
        this.setMsgCode("/auth/V1.9.2/aiWorldGame/findExploreRoleInfo");
    }

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }
}
