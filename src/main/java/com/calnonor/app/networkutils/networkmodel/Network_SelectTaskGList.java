/*
 * Holds one game id for a request; the constructor sets the inherited message code, and
 * avatarAiWorldGameId, being a boxed Long, is null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectTaskGList extends BaseHttpRequestEntity {
    private Long avatarAiWorldGameId;
    public Network_SelectTaskGList(){
        setMsgCode("/auth/V1.9.2/aiWorldGame/selectTaskGList");
    }

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }
    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }
}
