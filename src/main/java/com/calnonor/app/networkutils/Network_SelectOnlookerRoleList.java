/*
 * Paged request carrying a live-room id, page number and page size; the constructor fixes the
 * interface path, which fastjson skips because the base getter is marked serialize = false.
 */
package com.calnonor.app.networkutils;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 直播间围观角色列表（分页）
 */
public class Network_SelectOnlookerRoleList extends BaseHttpRequestEntity {
    /**
     * Boxed Long, so it can be null when no room is set, unlike the page ints, which default to 0.
     */
    private Long avatarLiveRoomId;
    private int pageNum;
    private int pageSize;

    public Network_SelectOnlookerRoleList() {
        setMsgCode(Apis.Network_SelectOnlookerRoleList);
    }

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
