/*
 * Fetches the dubbing voice list for a video: the constructor presets the queryVideoDubVoiceByExId
 * message code, and interactionVideoExId is a boxed Long that stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 *  上下文   ：通过视频id获取声音配音列表
 */
public class Network_QueryVideoDubVoiceByExId_Request extends BaseHttpRequestEntity {


    private Long interactionVideoExId;

    public Network_QueryVideoDubVoiceByExId_Request()
    {
        setMsgCode("/auth/V1.6.5/interaction/queryVideoDubVoiceByExId");
    }

    public Long getInteractionVideoExId() {
        return interactionVideoExId;
    }

    public void setInteractionVideoExId(Long interactionVideoExId) {
        this.interactionVideoExId = interactionVideoExId;
    }
}
