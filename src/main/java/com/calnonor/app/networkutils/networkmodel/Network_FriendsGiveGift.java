/*
 * Request body for sending a gift to a digital-person role from the chat flow: the constructor
 * sets the giveGiftByAiChat auth path, and both ids are primitive longs, so an unset one holds 0
 * rather than null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 关系链送礼
 */

public class Network_FriendsGiveGift extends BaseHttpRequestEntity {


    /***礼物id*/
    private long avatarGiftId;

    /***数字人id*/
    private long receiveAvatarRoleId;



    public Network_FriendsGiveGift() {
        setMsgCode("/auth/V1.8.9/avatar/giveGiftByAiChat");
    }

    public long getAvatarGiftId() {
        return avatarGiftId;
    }

    public void setAvatarGiftId(long avatarGiftId) {
        this.avatarGiftId = avatarGiftId;
    }

    public long getReceiveAvatarRoleId() {
        return receiveAvatarRoleId;
    }

    public void setReceiveAvatarRoleId(long receiveAvatarRoleId) {
        this.receiveAvatarRoleId = receiveAvatarRoleId;
    }
}
