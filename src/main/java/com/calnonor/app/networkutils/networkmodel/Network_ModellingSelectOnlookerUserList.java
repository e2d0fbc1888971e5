/*
 * Request body for a paged list of onlooker users in one live room; the constructor passes the
 * onlooker list path to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingSelectOnlookerUserList extends BaseHttpRequestEntity {

    public Network_ModellingSelectOnlookerUserList() {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/selectOnlookerUserList");
    }

    /**
     * Boxed Long, so the room id stays null if never set, while the page fields read as 0.
     */
    private Long avatarLiveRoomId;
    private int pageNum;
    private int pageSize;

    public Long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(Long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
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
