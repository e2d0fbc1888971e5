/*
 * Request keyed by a single on-hook id, with its message code path set in the constructor and the
 * id filled in by the caller.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 查寻挂机单例
 */
public class Network_FindFollowOnHook extends BaseHttpRequestEntity {

    /**
     * Boxed Long, so it stays null until setAvatarAiWorldOnHookId is called.
     */
    private Long avatarAiWorldOnHookId;

    public Network_FindFollowOnHook() {
        this.setMsgCode("/auth/V1.9.3/avatar/findFollowOnHook");
    }

    public Long getAvatarAiWorldOnHookId() {
        return avatarAiWorldOnHookId;
    }

    public void setAvatarAiWorldOnHookId(Long avatarAiWorldOnHookId) {
        this.avatarAiWorldOnHookId = avatarAiWorldOnHookId;
    }
}
