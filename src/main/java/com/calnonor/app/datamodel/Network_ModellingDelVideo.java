/*
 * Request entity whose constructor sets the message code to the avatarLiveRoom delVideo path. Its
 * single avatarLiveRoomVideoId field is a primitive long and holds 0 until set.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingDelVideo extends BaseHttpRequestEntity {

    private long avatarLiveRoomVideoId;

    public Network_ModellingDelVideo() {
        this.setMsgCode("/auth/V1.8.3/avatarLiveRoom/delVideo");
    }

    public long getAvatarLiveRoomVideoId() {
        return avatarLiveRoomVideoId;
    }

    public void setAvatarLiveRoomVideoId(long avatarLiveRoomVideoId) {
        this.avatarLiveRoomVideoId = avatarLiveRoomVideoId;
    }

}
