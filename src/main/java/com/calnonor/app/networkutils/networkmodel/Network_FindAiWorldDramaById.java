/*
 * Request for a single AI world drama by id: constructing it fixes the message code, and the
 * caller must set the boxed drama id, which otherwise stays null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAiWorldDramaById extends BaseHttpRequestEntity {

    /**
     * avatarAiWorldDramaId : 剧情id
     */
    private Long avatarAiWorldDramaId;

    public Network_FindAiWorldDramaById() {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/findAiWorldDramaById");
    }

    public Long getAvatarAiWorldDramaId() {
        return avatarAiWorldDramaId;
    }

    public void setAvatarAiWorldDramaId(Long avatarAiWorldDramaId) {
        this.avatarAiWorldDramaId = avatarAiWorldDramaId;
    }
}
