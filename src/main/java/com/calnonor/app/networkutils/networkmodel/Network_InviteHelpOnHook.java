/*
 * Wraps a single boxed on-hook id in a request with a fixed path code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_InviteHelpOnHook extends BaseHttpRequestEntity {

    /**
     * A Long rather than a long, so it stays null until set.
     */
    private Long avatarAiWorldOnHookId;

    public Network_InviteHelpOnHook() {
        this.setMsgCode("/auth/V1.9.2/aiWorldGame/inviteHelpOnHook");
    }

    public Long getAvatarAiWorldOnHookId() {
        return avatarAiWorldOnHookId;
    }

    public void setAvatarAiWorldOnHookId(Long avatarAiWorldOnHookId) {
        this.avatarAiWorldOnHookId = avatarAiWorldOnHookId;
    }
}
