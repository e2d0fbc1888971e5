/*
 * Holds the gift id plus the sending and receiving role ids. The constructor fixes the message
 * code, and the three ids stay 0 until the setters fill them.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 送礼
 */
public class Network_ModellingFriendsGiveGift extends BaseHttpRequestEntity {
    private long avatarGiftId;// 礼物ID
    private long avatarRoleId;// 送礼人ID
    private long receiveAvatarRoleId;// 收礼人ID

    public Network_ModellingFriendsGiveGift() {
        // Differs from Network_ModellingGiveGift: this path sits under avatar rather than
        // avatarLiveRoom, and no room id is carried.
        setMsgCode("/auth/V1.8.6/avatar/giveGift");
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
