/*
 * Request body that asks for the result of an AI event being edited, identified by its
 * avatarAiEventId. The constructor fixes the endpoint path.
 */
package com.calnonor.app.networkutils;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAiEventResult extends BaseHttpRequestEntity {

    /**
     * 编辑中的 avatarAiEventId 注意：这里不是和背的Id
     */
    private Long avatarAiEventId;

    /**
     * Each new instance is bound to the findAiEventResult path.
     */
    public Network_FindAiEventResult() {
        setMsgCode("/auth/V1.8.8/avatarEvent/findAiEventResult");
    }

    public Long getAvatarAiEventId() {
        return avatarAiEventId;
    }

    public void setAvatarAiEventId(Long avatarAiEventId) {
        this.avatarAiEventId = avatarAiEventId;
    }
}
