/*
 * Request entity for the receiveTaskPrize message code. It carries one boxed task game id that
 * stays null until setAvatarAiWorldTaskGameId is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ReceiveTaskPrize extends BaseHttpRequestEntity {

    public Network_ReceiveTaskPrize() {
        setMsgCode("/auth/V1.9.2/aiWorldGame/receiveTaskPrize");
    }

    private Long avatarAiWorldTaskGameId;

    public Long getAvatarAiWorldTaskGameId() {
        return avatarAiWorldTaskGameId;
    }

    public void setAvatarAiWorldTaskGameId(Long avatarAiWorldTaskGameId) {
        this.avatarAiWorldTaskGameId = avatarAiWorldTaskGameId;
    }
}
