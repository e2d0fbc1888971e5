/*
 * Carries a single interaction video id for a batch delete request with a fixed path code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Interaction_DeleteEventVideoBatch_Request extends BaseHttpRequestEntity {
    /**
     * Public and boxed, so callers can assign it directly without the setter, and it stays null if
     * never given.
     */
    public Long interactionVideoId;


    public Network_Interaction_DeleteEventVideoBatch_Request() {
        this.setMsgCode("/auth/V1.6.4/interaction/delEventVideoBatch");
    }

    public Long getInteractionVideoId() {
        return interactionVideoId;
    }

    public void setInteractionVideoId(Long interactionVideoId) {
        this.interactionVideoId = interactionVideoId;
    }
}
