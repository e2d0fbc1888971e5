/*
 * Pairs a live-room user id with a scene type for the modifySuit call, whose path the constructor
 * passes to setMsgCode. Both fields are boxed and read null until they are set, and neither one is
 * checked.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifySuit extends BaseHttpRequestEntity {

    /**
     * 直播间用户id
     */
    private Long avatarLiveRoomUserId;

    /**
     * 场景
     */
    private Integer suitType;

    public Network_ModifySuit() {
        setMsgCode("/auth/V1.8.8/avatarLiveRoom/modifySuit");
    }

    public Long getAvatarLiveRoomUserId() {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(Long avatarLiveRoomUserId) {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }

    public Integer getSuitType() {
        return suitType;
    }

    public void setSuitType(Integer suitType) {
        this.suitType = suitType;
    }
}
