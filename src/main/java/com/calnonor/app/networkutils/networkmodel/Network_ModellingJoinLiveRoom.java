/*
 * Carries a live-room id, a role id and a uuid string, and the constructor fixes the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingJoinLiveRoom extends BaseHttpRequestEntity
{
    private long avatarLiveRoomId;
    private long avatarRoleId;
    /**
     * The uuid is the only reference field here, so it stays null until setUuid is called, while
     * both ids default to 0.
     */
    private String uuid;

    public Network_ModellingJoinLiveRoom()
    {
        setMsgCode("/auth/V1.8.4/avatarLiveRoom/joinLiveRoom");
    }

    public long getAvatarLiveRoomId()
    {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId)
    {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
