/*
 * Carries the room, gift and receiver ids for a gift sent inside a live room. The message code is
 * fixed by the constructor, and each id defaults to 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingGiveGift extends BaseHttpRequestEntity
{
    private long avatarLiveRoomId;//直播间 id
    private long avatarGiftId;//礼物 id
    /**
     * Unlike Network_ModellingFriendsGiveGift, no sender role id is held here.
     */
    private long receiveAvatarRoleId;//收礼人id

    public Network_ModellingGiveGift()
    {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/giveGift");
    }

    public long getAvatarGiftId() {
        return avatarGiftId;
    }

    public void setAvatarGiftId(long avatarGiftId) {
        this.avatarGiftId = avatarGiftId;
    }

    public long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    public long getReceiveAvatarRoleId() {
        return receiveAvatarRoleId;
    }

    public void setReceiveAvatarRoleId(long receiveAvatarRoleId) {
        this.receiveAvatarRoleId = receiveAvatarRoleId;
    }
}
