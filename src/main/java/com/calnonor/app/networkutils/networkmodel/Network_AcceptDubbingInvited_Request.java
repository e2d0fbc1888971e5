/*
 * Request body for accepting a dubbing invitation. The constructor fixes its message code, and the
 * only payload is the dubbing id, a primitive long that reads as 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 同意配音邀请接口
 */
public class Network_AcceptDubbingInvited_Request extends BaseHttpRequestEntity {

    public Network_AcceptDubbingInvited_Request() {
        setMsgCode("/auth/V1.6.5/interaction/acceptDubVoice");
    }

    /**
     * 配音ID
     */
    private long dubVoiceId;

    public long getDubVoiceId() {
        return dubVoiceId;
    }

    public void setDubVoiceId(long dubVoiceId) {
        this.dubVoiceId = dubVoiceId;
    }



}
