/*
 * Carries one interaction video ex id for a delete request; the constructor fixes the path code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Interaction_DeleteEventVideo_Request extends BaseHttpRequestEntity {

    /**
     * Public Long field: callers can read and write it without the accessors below, and it is null
     * until set.
     */
    public Long interactionVideoExId;


    public Network_Interaction_DeleteEventVideo_Request() {
        this.setMsgCode("/auth/V1.5.10/interaction/delEventVideo");
    }


    public Long getInteractionVideoExId() {
        return interactionVideoExId;
    }

    public void setInteractionVideoExId(Long interactionVideoExId) {
        this.interactionVideoExId = interactionVideoExId;
    }
}
