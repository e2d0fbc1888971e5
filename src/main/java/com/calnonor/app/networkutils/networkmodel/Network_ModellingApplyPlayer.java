/*
 * Request to apply as a player in a live room, naming avatarLiveRoomPlayerId and
 * avatarLiveRoomUserId; the constructor fixes the applyPlayer message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingApplyPlayer extends BaseHttpRequestEntity {
    public Network_ModellingApplyPlayer() {
        super();
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/applyPlayer");
    }

    /**
     * Both IDs are primitive longs and are 0 until set.
     */
    private long avatarLiveRoomPlayerId;

    public long getAvatarLiveRoomPlayerId() {
        return avatarLiveRoomPlayerId;
    }

    public void setAvatarLiveRoomPlayerId(long avatarLiveRoomPlayerId) {
        this.avatarLiveRoomPlayerId = avatarLiveRoomPlayerId;
    }

    private long avatarLiveRoomUserId;

    public long getAvatarLiveRoomUserId() {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(long avatarLiveRoomUserId) {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }
}
