/*
 * Request that deletes an aside, identified by avatarLiveRoomVideoId rather than a separate aside
 * ID. The constructor fixes the message code, and the ID defaults to 0.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingDelAside extends BaseHttpRequestEntity {
    public Network_ModellingDelAside() {
        super();
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/delAside");
    }

    private long avatarLiveRoomVideoId;

    public long getAvatarLiveRoomVideoId() {
        return avatarLiveRoomVideoId;
    }

    public void setAvatarLiveRoomVideoId(long avatarLiveRoomVideoId) {
        this.avatarLiveRoomVideoId = avatarLiveRoomVideoId;
    }
}
