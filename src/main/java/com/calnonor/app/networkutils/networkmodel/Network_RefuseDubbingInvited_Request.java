/*
 * Request entity for the refuseDubVoice message code. It carries one boxed dub voice id that is
 * null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_RefuseDubbingInvited_Request extends BaseHttpRequestEntity {



    public Network_RefuseDubbingInvited_Request() {
        setMsgCode("/auth/V1.6.5/interaction/refuseDubVoice");
    }

    private Long dubVoiceId;

    public Long getDubVoiceId() {
        return dubVoiceId;
    }

    public void setDubVoiceId(Long dubVoiceId) {
        this.dubVoiceId = dubVoiceId;
    }
}
