/*
 * Request that closes the live room given by avatarLiveRoomId. The constructor fixes the message
 * code, and the primitive ID is 0 unless set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingCloseLiveRoom extends BaseHttpRequestEntity {
    public Network_ModellingCloseLiveRoom() {
        super();
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/closeLiveRoom");
    }

    private long avatarLiveRoomId;

    public long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }
}
