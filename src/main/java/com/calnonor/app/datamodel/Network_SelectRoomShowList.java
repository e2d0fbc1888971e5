/*
 * Request entity extending BaseHttpRequestEntity that sets a fixed message code when constructed
 * and carries a long place id with page number and page size.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectRoomShowList extends BaseHttpRequestEntity {

    public Network_SelectRoomShowList() {
        setMsgCode("/open/V1.8.3/avatarLiveRoom/selectRoomShowList");
    }

    private long avatarPlaceId;
    /**
     * pageNum and pageSize are plain ints with no range check, and both start at 0 if never set.
     */
    private int pageNum;
    private int pageSize;

    public long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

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
}
