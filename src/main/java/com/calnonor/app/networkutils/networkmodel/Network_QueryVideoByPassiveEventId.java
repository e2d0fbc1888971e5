/*
 * Looks up a video by passive event id: the constructor presets the queryVideoByPassiveEventId
 * message code, and interactionPassiveEventId is a boxed Long that stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 说明：根据被动事件id查询视频
 */
public class Network_QueryVideoByPassiveEventId extends BaseHttpRequestEntity {

    private Long interactionPassiveEventId;

    public Network_QueryVideoByPassiveEventId() {
        setMsgCode("/auth/V1.5.10/interaction/queryVideoByPassiveEventId");
    }

    public Long getInteractionPassiveEventId() {
        return interactionPassiveEventId;
    }

    public void setInteractionPassiveEventId(Long interactionPassiveEventId) {
        this.interactionPassiveEventId = interactionPassiveEventId;
    }
}
