/*
 * Request object for refusing an avatar live room invite. The constructor fixes the message code
 * to the refusedInvite route, and callers fill in the room, player and user ids through the
 * setters before use.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingRefusedInvite extends BaseHttpRequestEntity{
    /**
     * All three ids are primitive longs, so any id the caller never sets reads as 0, not null, and
     * there is no way to tell a missing id from a zero one.
     */
    private long avatarLiveRoomId;
    private long avatarLiveRoomPlayerId;
    private long avatarLiveRoomUserId;

    public Network_ModellingRefusedInvite(){
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/refusedInvite");
    }

    public long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    public long getAvatarLiveRoomPlayerId() {
        return avatarLiveRoomPlayerId;
    }

    public void setAvatarLiveRoomPlayerId(long avatarLiveRoomPlayerId) {
        this.avatarLiveRoomPlayerId = avatarLiveRoomPlayerId;
    }

    public long getAvatarLiveRoomUserId() {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(long avatarLiveRoomUserId) {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }
}
