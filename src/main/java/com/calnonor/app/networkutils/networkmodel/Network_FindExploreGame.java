/*
 * Request that fetches one explore game: the constructor fixes the message code path and the
 * caller fills in the game id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindExploreGame extends BaseHttpRequestEntity {

    /**
     * Boxed Long with no initializer, so it stays null until setAvatarAiWorldExploreGameId is
     * called; set it before the request is used.
     */
    private Long avatarAiWorldExploreGameId;

    public Network_FindExploreGame() {
        this.setMsgCode("/auth/V1.9.2/aiWorldGame/findExploreGame");
    }

    public Long getAvatarAiWorldExploreGameId() {
        return avatarAiWorldExploreGameId;
    }

    public void setAvatarAiWorldExploreGameId(Long avatarAiWorldExploreGameId) {
        this.avatarAiWorldExploreGameId = avatarAiWorldExploreGameId;
    }
}
