/*
 * Holds one dub voice id for a cancel request; the constructor fixes the path code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Interaction_CancelDubbingInvited_Request extends BaseHttpRequestEntity {

    /**
     * Primitive long, defaulting to 0 when never set.
     */
    private long dubVoiceId;

    public Network_Interaction_CancelDubbingInvited_Request() {
        this.setMsgCode("/auth/V1.6.5/interaction/cancelDubVoice");
    }

    public long getDubVoiceId() {
        return dubVoiceId;
    }

    public void setDubVoiceId(long dubVoiceId) {
        this.dubVoiceId = dubVoiceId;
    }
}
