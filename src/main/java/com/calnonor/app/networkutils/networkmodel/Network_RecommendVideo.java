/*
 * Request entity for the interaction recommendVideo call. The constructor fixes that path as the
 * message code, and callers set the interaction event id and the user id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_RecommendVideo extends BaseHttpRequestEntity {

    public Network_RecommendVideo() {
        setMsgCode("/auth/V1.5.10/interaction/recommendVideo");
    }

    /**
     * Both are primitive longs, so either one reads 0 until its setter runs.
     */
    private long interactionEventId;
    private long userId;

    public long getInteractionEventId() {
        return interactionEventId;
    }

    public void setInteractionEventId(long interactionEventId) {
        this.interactionEventId = interactionEventId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
