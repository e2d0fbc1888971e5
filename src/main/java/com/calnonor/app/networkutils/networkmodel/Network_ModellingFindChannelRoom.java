/*
 * Request that looks up a channel room for a role. It carries avatarRoleId and
 * avatarChannelRoomId, both primitive longs that default to 0, and the constructor fixes the
 * message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingFindChannelRoom extends BaseHttpRequestEntity {
    public Network_ModellingFindChannelRoom() {
        super();
        setMsgCode("/auth/V1.8.3/avatarChannel/findChannelRoom");
    }

    private long avatarRoleId;

    private long avatarChannelRoomId;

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
