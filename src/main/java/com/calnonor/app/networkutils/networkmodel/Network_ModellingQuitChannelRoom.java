/*
 * Carries a role id and a channel room id. The constructor fixes the message code, which sits
 * under avatarChannel rather than avatarLiveRoom like most of the neighbouring requests.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingQuitChannelRoom extends BaseHttpRequestEntity
{
    private long avatarRoleId;
    private long avatarChannelRoomId;

    public Network_ModellingQuitChannelRoom()
    {
        setMsgCode("/auth/V1.8.3/avatarChannel/quitChannelRoom");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getAvatarChannelRoomId() {
        return avatarChannelRoomId;
    }

    public void setAvatarChannelRoomId(long avatarChannelRoomId) {
        this.avatarChannelRoomId = avatarChannelRoomId;
    }
}
