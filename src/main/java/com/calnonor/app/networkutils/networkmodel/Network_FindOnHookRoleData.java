/*
 * Request keyed by one on-hook execution id, with its message code path set in the constructor and
 * the id supplied by the caller.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindOnHookRoleData extends BaseHttpRequestEntity {

    /**
     * Boxed Long, so it stays null when never set.
     */
    private Long avatarAiWorldOnHookExecId;

    public Network_FindOnHookRoleData() {
        this.setMsgCode("/auth/V1.9.2/aiWorldGame/findOnHookRoleData");
    }

    public Long getAvatarAiWorldOnHookExecId() {
        return avatarAiWorldOnHookExecId;
    }

    public void setAvatarAiWorldOnHookExecId(Long avatarAiWorldOnHookExecId) {
        this.avatarAiWorldOnHookExecId = avatarAiWorldOnHookExecId;
    }
}
