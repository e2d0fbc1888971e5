/*
 * Request model carrying one boxed on-hook exec id; the constructor fixes an /auth path as the
 * inherited msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectOnHookDialogList extends BaseHttpRequestEntity {
    /**
     * 存档id
     * avatarAiWorldOnHookExecId : Long
     */

    private Long avatarAiWorldOnHookExecId;//挂机存储id

    /**
     * Returns null until setAvatarAiWorldOnHookExecId is called, that being the boxed field's
     * starting value.
     */
    public Long getAvatarAiWorldOnHookExecId() {
        return avatarAiWorldOnHookExecId;
    }

    public void setAvatarAiWorldOnHookExecId(Long avatarAiWorldOnHookExecId) {
        this.avatarAiWorldOnHookExecId = avatarAiWorldOnHookExecId;
    }

    public Network_SelectOnHookDialogList() {
        setMsgCode("/auth/V1.9.2/aiWorldGame/selectOnHookDialogList");
    }
}
