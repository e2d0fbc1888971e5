/*
 * Carries a video id and a user id for a delete-video call, with the route string set by the
 * constructor through the inherited setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_DelVideo extends BaseHttpRequestEntity {
    private Long piaGameVideoId;
    /**
     * This is a primitive long, unlike the boxed video id, so an unset user id reads as 0 rather
     * than null.
     */
    private long userId;

    public Network_DelVideo() {
        setMsgCode("/auth/V1.8.0/piaGame/delVideo1");
    }

    public Long getPiaGameVideoId() {
        return piaGameVideoId;
    }

    public void setPiaGameVideoId(Long piaGameVideoId) {
        this.piaGameVideoId = piaGameVideoId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
