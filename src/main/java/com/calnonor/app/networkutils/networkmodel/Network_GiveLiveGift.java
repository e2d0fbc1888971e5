/*
 * Holds the fields of a gift-giving request: a gift id, a room id and a list of recipient user
 * ids. Each is read and written through plain accessors, and the constructor fixes the request's
 * path code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 送礼
 */

public class Network_GiveLiveGift extends BaseHttpRequestEntity {
    /**
     * Gift and room ids are primitive longs, so each reads 0 until set.
     */
    private long piaGiftId;
    private long piaRoomId;
    /**
     * Starts as an empty ArrayList, so ids can be added through the getter; the setter stores the
     * caller's own list reference.
     */
    private List<Long> toUserIdList = new ArrayList<>();

    public Network_GiveLiveGift() {
        this.setMsgCode("/auth/V1.8.2/piaGift/giveLiveGift");
    }

    public long getPiaGiftId() {
        return piaGiftId;
    }

    public void setPiaGiftId(long piaGiftId) {
        this.piaGiftId = piaGiftId;
    }

    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    public List<Long> getToUserIdList() {
        return toUserIdList;
    }

    public void setToUserIdList(List<Long> toUserIdList) {
        this.toUserIdList = toUserIdList;
    }
}
