/*
 * Request for one AI world instance by id, with the message code set on construction and a boxed
 * id left null until the caller sets it.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAiWorldInstance extends BaseHttpRequestEntity {

    /**
     * avatarAiWorldInstanceId : 世界空间id
     */
    private Long avatarAiWorldInstanceId;

    public Network_FindAiWorldInstance() {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/findAiWorldInstance");
    }

    public Long getAvatarAiWorldInstanceId() {
        return avatarAiWorldInstanceId;
    }

    public void setAvatarAiWorldInstanceId(Long avatarAiWorldInstanceId) {
        this.avatarAiWorldInstanceId = avatarAiWorldInstanceId;
    }
}
