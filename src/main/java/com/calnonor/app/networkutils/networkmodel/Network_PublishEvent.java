/*
 * Event-publishing request: the constructor presets the V1.8.5 publish-event message code, and
 * avatarEventId is a boxed Long that stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 说明：发布事件
 */
public class Network_PublishEvent extends BaseHttpRequestEntity {

    private Long avatarEventId;

    public Network_PublishEvent() {
        setMsgCode("/auth/V1.8.5/avatarEvent/publishEvent");
    }

    public Long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(Long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }
}
