/*
 * Request model pairing the protector help-list path, set in the constructor, with one game id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectProtectorHelpList extends BaseHttpRequestEntity {
    /**
     * Boxed Long, so an unset game id is null rather than 0; the getter and setter pass it through
     * as is.
     */
    private Long avatarAiWorldGameId;

    public Network_SelectProtectorHelpList(){
        this.setMsgCode("/auth/V1.9.2/aiWorldGame/selectProtectorHelpList");
    }

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }
}
