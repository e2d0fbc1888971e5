/*
 * Request carrying one room type value, with its message code path fixed in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindMyPlaceList extends BaseHttpRequestEntity {

    /**
     * Primitive int with no initializer, so it is 0 unless the caller sets it.
     */
    private int roomType ;

    public Network_FindMyPlaceList() {
        this.setMsgCode("/auth/V1.8.4/avatarLiveRoom/selectAvatarLiveRoomPlaceList");
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }
}
