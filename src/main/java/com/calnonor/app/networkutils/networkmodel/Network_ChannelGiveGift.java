/*
 * Request entity for one gift, holding the channel room, the gift, a role and the receiving role,
 * all as primitive long IDs, with the path fixed by the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 频道送出礼物
 */
public class Network_ChannelGiveGift extends BaseHttpRequestEntity {
    /**
     * Every ID is 0 until set; nothing here stops the two role IDs from being equal or checks the
     * gift ID.
     */
    private long avatarChannelRoomId;
    private long avatarGiftId;
    private long avatarRoleId;
    private long receiveAvatarRoleId;

    /**
     * Only the path is set here.
     */
    public Network_ChannelGiveGift() {
        setMsgCode("/auth/V1.8.3/avatarChannel/giveGift");
    }

    public long getAvatarChannelRoomId() {
        return avatarChannelRoomId;
    }

    public void setAvatarChannelRoomId(long avatarChannelRoomId) {
        this.avatarChannelRoomId = avatarChannelRoomId;
    }

    public long getAvatarGiftId() {
        return avatarGiftId;
    }

    public void setAvatarGiftId(long avatarGiftId) {
        this.avatarGiftId = avatarGiftId;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getReceiveAvatarRoleId() {
        return receiveAvatarRoleId;
    }

    public void setReceiveAvatarRoleId(long receiveAvatarRoleId) {
        this.receiveAvatarRoleId = receiveAvatarRoleId;
    }
}
