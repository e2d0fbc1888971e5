/*
 * Holds one room id for a request, with the message code set by the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectSuitActionVideoList extends BaseHttpRequestEntity {

    /**
     * This is a primitive long, so it reads 0 rather than null when never set.
     */
    private long avatarLiveRoomId;//直播室id

    public Network_SelectSuitActionVideoList(){
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/selectSuitActionVideoList");
    }

    public long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }
}
