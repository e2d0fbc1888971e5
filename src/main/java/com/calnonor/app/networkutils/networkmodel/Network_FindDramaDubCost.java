/*
 * Request body for looking up a drama's dub cost: the constructor fixes the message code path, and
 * the caller supplies one drama id before the request is used.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindDramaDubCost extends BaseHttpRequestEntity {

    /**
     * Boxed Long, so it stays null until the setter is called.
     */
    private Long avatarAiWorldDramaId;

    public Network_FindDramaDubCost() {
        this.setMsgCode("/auth/V1.9.2/avatarAiWorld/findDramaDubCost");
    }

    public Long getAvatarAiWorldDramaId() {
        return avatarAiWorldDramaId;
    }

    public void setAvatarAiWorldDramaId(Long avatarAiWorldDramaId) {
        this.avatarAiWorldDramaId = avatarAiWorldDramaId;
    }
}
