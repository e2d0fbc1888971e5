/*
 * Request model holding one boxed game id; the constructor fixes an /auth path as the inherited
 * msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectMapSubGList extends BaseHttpRequestEntity {
    /**
     * 游戏id
     * avatarAiWorldGameId : Long
     */

    private Long avatarAiWorldGameId;

    /**
     * Returns null until setAvatarAiWorldGameId is called, that being the boxed field's starting
     * value.
     */
    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }

    public Network_SelectMapSubGList() {
        setMsgCode("/auth/V1.9.2/aiWorldGame/selectMapSubGList");
    }
}
