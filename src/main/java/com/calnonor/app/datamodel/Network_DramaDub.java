/*
 * Request entity for a dub call that carries one nullable drama id; its constructor passes a fixed
 * path string to the inherited setMsgCode, so every instance starts with the same message code.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_DramaDub extends BaseHttpRequestEntity {

    /**
     * Boxed, so it stays null until set.
     */
    private Long avatarAiWorldDramaId;

    public Network_DramaDub() {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/dramaDub");
    }

    public Long getAvatarAiWorldDramaId() {
        return avatarAiWorldDramaId;
    }

    public void setAvatarAiWorldDramaId(Long avatarAiWorldDramaId) {
        this.avatarAiWorldDramaId = avatarAiWorldDramaId;
    }
}
