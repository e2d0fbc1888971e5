/*
 * Holds a room id, a player id and an int lock flag. The constructor fixes the message code, and
 * all three values read 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingLockOrderNum extends BaseHttpRequestEntity
{
    private long avatarLiveRoomId;
    private long avatarLiveRoomPlayerId;
    /**
     * The flag is a plain int rather than a boolean and defaults to 0. setIsLock stores any int
     * without checking its range.
     */
    private int isLock;

    public Network_ModellingLockOrderNum()
    {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/lockOrderNum");
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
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
}
