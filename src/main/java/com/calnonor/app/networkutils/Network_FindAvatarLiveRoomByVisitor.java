/*
 * Visitor request body for looking up an avatar live room by its id together with a device uuid.
 * The constructor fixes an /open/ endpoint path.
 */
package com.calnonor.app.networkutils;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAvatarLiveRoomByVisitor extends BaseHttpRequestEntity {

    /**
     * 搜索直播间的关键字id
     */
    private long avatarLiveRoomId;

    /**
     * 设备id
     */
    private String uuid;

    /**
     * Each new instance is bound to the findAvatarLiveRoomByVisitor path.
     */
    public Network_FindAvatarLiveRoomByVisitor() {
        setMsgCode("/open/V1.8.3/avatarLiveRoom/findAvatarLiveRoomByVisitor");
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
