/*
 * Request entity for the startDramaG path. It holds one boxed game id that stays null until its
 * setter is called, and the constructor fixes the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_StartDramaG extends BaseHttpRequestEntity {
    private Long avatarAiWorldTaskCompleteGameId;

    public Network_StartDramaG(){
        setMsgCode("/auth/V1.9.2/aiWorldGame/startDramaG");
    }

    public Long getAvatarAiWorldTaskCompleteGameId() {
        return avatarAiWorldTaskCompleteGameId;
    }

    public void setAvatarAiWorldTaskCompleteGameId(Long avatarAiWorldTaskCompleteGameId) {
        this.avatarAiWorldTaskCompleteGameId = avatarAiWorldTaskCompleteGameId;
    }
}
