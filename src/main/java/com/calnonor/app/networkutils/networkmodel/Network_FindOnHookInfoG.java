/*
 * Request that carries two ids, a game id and an on-hook id, with its message code path fixed in
 * the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindOnHookInfoG extends BaseHttpRequestEntity {

    /**
     * Both ids are boxed Longs with no initializers, so each stays null until its own setter runs,
     * and a caller can set one without the other.
     */
    private Long avatarAiWorldGameId;
    private Long avatarAiWorldOnHookId;

    public Network_FindOnHookInfoG() {
        this.setMsgCode("/auth/V1.9.2/aiWorldGame/findOnHookInfoG");
    }

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }

    public Long getAvatarAiWorldOnHookId() {
        return avatarAiWorldOnHookId;
    }

    public void setAvatarAiWorldOnHookId(Long avatarAiWorldOnHookId) {
        this.avatarAiWorldOnHookId = avatarAiWorldOnHookId;
    }
}
