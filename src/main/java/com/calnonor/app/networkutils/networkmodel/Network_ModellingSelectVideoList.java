/*
 * Request body for a paged video list of one live room under an /open path, carrying a uuid
 * alongside the room id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingSelectVideoList extends BaseHttpRequestEntity {

    public Network_ModellingSelectVideoList() {
        setMsgCode("/open/V1.8.3/avatarLiveRoom/selectVideoList");
    }

    /**
     * The boxed Long room id and the uuid String both stay null unless set, while pageNum and
     * pageSize are primitive and read as 0.
     */
    private Long avatarLiveRoomId;
    private int pageNum;
    private int pageSize;
    private String uuid;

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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
