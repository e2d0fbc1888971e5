/*
 * Builds the explore dialog list request: the constructor sets an auth V1.9.2 aiWorldGame path,
 * and avatarAiWorldExploreGameId picks the explore game.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectExploreDialogList extends BaseHttpRequestEntity {
    public Network_SelectExploreDialogList(){
        setMsgCode("/auth/V1.9.2/aiWorldGame/selectExploreDialogList");
    }

    /**
     * This is a boxed Long, so the game id stays null until setAvatarAiWorldExploreGameId is
     * called.
     */
    private Long avatarAiWorldExploreGameId;

    public Long getAvatarAiWorldExploreGameId() {
        return avatarAiWorldExploreGameId;
    }

    public void setAvatarAiWorldExploreGameId(Long avatarAiWorldExploreGameId) {
        this.avatarAiWorldExploreGameId = avatarAiWorldExploreGameId;
    }
}
