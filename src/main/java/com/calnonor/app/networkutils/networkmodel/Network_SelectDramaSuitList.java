/*
 * Builds the AI world drama suit list request: the constructor sets an auth V1.9.2 avatarAiWorld
 * path, and avatarAiWorldDramaId picks the drama.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectDramaSuitList extends BaseHttpRequestEntity {
    public Network_SelectDramaSuitList() {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/selectDramaSuitList");
    }

    /**
     * This is a boxed Long, so it stays null until setAvatarAiWorldDramaId is called.
     */
    private Long avatarAiWorldDramaId;

    public Long getAvatarAiWorldDramaId() {
        return avatarAiWorldDramaId;
    }

    public void setAvatarAiWorldDramaId(Long avatarAiWorldDramaId) {
        this.avatarAiWorldDramaId = avatarAiWorldDramaId;
    }
}
