/*
 * Request keyed by a single game id, with its fixed message code path assigned in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindOnHookStateG extends BaseHttpRequestEntity {

    /**
     * Boxed Long, so it stays null until setAvatarAiWorldGameId is called.
     */
    private Long avatarAiWorldGameId;

    public Network_FindOnHookStateG() {
        this.setMsgCode("/auth/V1.9.2/aiWorldGame/findOnHookStateG");
    }

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }
}
