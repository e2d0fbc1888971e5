/*
 * Request for one AI world by its id, sent under the AI world lookup message code set in the
 * constructor; the boxed id field is null until assigned.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAiWorld extends BaseHttpRequestEntity {

    /**
     * avatarAiWorldId : Ai世界id
     */
    private Long avatarAiWorldId;

    public Network_FindAiWorld() {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/findAiWorld");
    }

    public Long getAvatarAiWorldId() {
        return avatarAiWorldId;
    }

    public void setAvatarAiWorldId(Long avatarAiWorldId) {
        this.avatarAiWorldId = avatarAiWorldId;
    }
}
