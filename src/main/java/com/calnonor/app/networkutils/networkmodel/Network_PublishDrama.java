/*
 * Drama-publishing request: the constructor presets the publish-drama message code, and
 * avatarDramaId is a boxed Long that stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 说明：发布剧情
 */
public class Network_PublishDrama extends BaseHttpRequestEntity {

    private Long avatarDramaId;

    public Network_PublishDrama() {
        setMsgCode("/auth/V1.8.4/avatarDrama/publishDrama");
    }

    public Long getAvatarDramaId() {
        return avatarDramaId;
    }

    public void setAvatarDramaId(Long avatarDramaId) {
        this.avatarDramaId = avatarDramaId;
    }
}
