/*
 * Request entity carrying a single AI event id for the saveAiEventDialog path set as message code
 * in the constructor; the id stays null until set.
 */
package com.calnonor.app.networkutils;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SaveAiEventDialog extends BaseHttpRequestEntity {

    /**
     * avatarAiEvent的id
     */
    private Long avatarAiEventId;

    public Network_SaveAiEventDialog() {
        setMsgCode("/auth/V1.8.8/avatarEvent/saveAiEventDialog");
    }

    public Long getAvatarAiEventId() {
        return avatarAiEventId;
    }

    public void setAvatarAiEventId(Long avatarAiEventId) {
        this.avatarAiEventId = avatarAiEventId;
    }
}
