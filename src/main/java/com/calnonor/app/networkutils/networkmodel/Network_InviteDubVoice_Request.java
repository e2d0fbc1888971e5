/*
 * Collects a dub user id and a list of interaction video ex ids for an invite request whose path
 * code is set once in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class Network_InviteDubVoice_Request extends BaseHttpRequestEntity {

    private Long dubUserId;
    /**
     * Begins as an empty ArrayList, so ids can be added through the getter without calling the
     * setter. The setter replaces it with the caller's list, null included.
     */
    private List<Long> interactionVideoExIdList = new ArrayList<>();

    public Network_InviteDubVoice_Request() {
        this.setMsgCode("/auth/V1.6.5/interaction/inviteDubVoice");
    }

    public Long getDubUserId() {
        return dubUserId;
    }

    public void setDubUserId(Long dubUserId) {
        this.dubUserId = dubUserId;
    }

    public List<Long> getInteractionVideoExIdList() {
        return interactionVideoExIdList;
    }

    public void setInteractionVideoExIdList(List<Long> interactionVideoExIdList) {
        this.interactionVideoExIdList = interactionVideoExIdList;
    }
}
