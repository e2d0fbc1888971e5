/*
 * Request for one avatar live room by its primitive id, which defaults to zero when not set; the
 * constructor supplies the live room lookup message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAvatarLiveRoom extends BaseHttpRequestEntity {

    private long avatarLiveRoomId;

    public Network_FindAvatarLiveRoom() {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/findAvatarLiveRoom");
    }

    public long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }
}
