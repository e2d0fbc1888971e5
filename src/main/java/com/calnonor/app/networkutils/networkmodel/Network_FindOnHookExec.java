/*
 * Request that fetches one on-hook execution record by id; the constructor sets the path, and the
 * caller supplies the id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 查寻挂机任务单例
 */
public class Network_FindOnHookExec extends BaseHttpRequestEntity {

    /**
     * Boxed Long, so it stays null until setAvatarAiWorldOnHookExecId is called.
     */
    private Long avatarAiWorldOnHookExecId;

    public Network_FindOnHookExec() {
        this.setMsgCode("/auth/V1.9.2/aiWorldGame/findOnHookExec");
    }

    public Long getAvatarAiWorldOnHookExecId() {
        return avatarAiWorldOnHookExecId;
    }

    public void setAvatarAiWorldOnHookExecId(Long avatarAiWorldOnHookExecId) {
        this.avatarAiWorldOnHookExecId = avatarAiWorldOnHookExecId;
    }
}
