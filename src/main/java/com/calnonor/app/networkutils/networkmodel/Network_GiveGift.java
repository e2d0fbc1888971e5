/*
 * Request body for giving one gift to a list of users: the constructor sets the giveGift auth
 * path, and the caller sets the gift id, sets the room id when it is needed, and fills the
 * recipient list.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 送礼请求体
 */

public class Network_GiveGift extends BaseHttpRequestEntity {


    /***棚拍礼物id*/
    private long piaGiftId;


    /***直播生效时需要传*/
    private long piaRoomId;



    /*** 赠送列表*/
    private List<Long> toUserIdList = new ArrayList<>();


    public Network_GiveGift() {
        setMsgCode("/auth/V1.8.1/piaGift/giveGift");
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

    /**
     * Returns the live list, which starts empty, so callers can add ids to it directly;
     * setToUserIdList swaps in the caller's own list reference instead.
     */
    public List<Long> getToUserIdList() {
        return toUserIdList;
    }

    public void setToUserIdList(List<Long> toUserIdList) {
        this.toUserIdList = toUserIdList;
    }
}
