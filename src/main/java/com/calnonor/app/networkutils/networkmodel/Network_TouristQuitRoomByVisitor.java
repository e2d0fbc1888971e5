/*
 * Request entity holding a live room id and a uuid string; its constructor sets the inherited
 * message code to the quit-room-by-visitor path under /open.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_TouristQuitRoomByVisitor extends BaseHttpRequestEntity {
    /**
     * A primitive long, so it reads 0 until set.
     */
    private long avatarLiveRoomId;

    /**
     * Kept exactly as passed to setUuid; it is null until then, and nothing here checks its
     * format.
     */
    private String uuid;



    public Network_TouristQuitRoomByVisitor() {
        setMsgCode("/open/V1.8.3/avatarLiveRoom/quitRoomByVisitor");
    }

    public long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
