/*
 * Request entity for a visitor joining a live room, holding the room id and a uuid, with the
 * joinLiveRoomByVisitor path set as message code when the entity is constructed.
 */
package com.calnonor.app.networkutils;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 游客端加入直播间
 */

public class Network_TouristJoinLiveRoomByVisitor extends BaseHttpRequestEntity {

    /**
     * Primitive long, so an unset room id reads 0, while an unset uuid stays null.
     */
    private long avatarLiveRoomId;

    private String uuid;

    public Network_TouristJoinLiveRoomByVisitor() {
        setMsgCode("/open/V1.8.4/avatarLiveRoom/joinLiveRoomByVisitor");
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
