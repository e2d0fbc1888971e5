/*
 * Request body for a paged play list built on an /open path passed to setMsgCode, with an optional
 * room type in roomTypeEx.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingSelectPlayList extends BaseHttpRequestEntity {

    public Network_ModellingSelectPlayList() {
        setMsgCode("/open/V1.8.3/avatarLiveRoom/selectPlayList");
    }

    private int pageNum;
    private int pageSize;
    /**
     * Integer rather than int, so it is null, not 0, until setRoomTypeEx is called.
     */
    private Integer roomTypeEx;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getRoomTypeEx() {
        return roomTypeEx;
    }

    public void setRoomTypeEx(Integer roomTypeEx) {
        this.roomTypeEx = roomTypeEx;
    }
}
