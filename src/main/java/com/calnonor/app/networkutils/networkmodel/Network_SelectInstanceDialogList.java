/*
 * Request model carrying one boxed instance game id; the constructor fixes an /auth path as the
 * inherited msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectInstanceDialogList extends BaseHttpRequestEntity {
    /**
     * avatarAiWorldInstanceGameId : Long
     */

    private Long avatarAiWorldInstanceGameId;

    /**
     * Returns null until setAvatarAiWorldInstanceGameId has been called, since the field is a
     * boxed Long.
     */
    public Long getAvatarAiWorldInstanceGameId() {
        return avatarAiWorldInstanceGameId;
    }

    public void setAvatarAiWorldInstanceGameId(Long avatarAiWorldInstanceGameId) {
        this.avatarAiWorldInstanceGameId = avatarAiWorldInstanceGameId;
    }

    public Network_SelectInstanceDialogList() {
        setMsgCode("/auth/V1.9.2/aiWorldGame/selectInstanceDialogList");
    }
}
