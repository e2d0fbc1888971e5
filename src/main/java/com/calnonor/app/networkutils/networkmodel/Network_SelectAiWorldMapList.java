/*
 * Request model for the map list of one AI world, filtered by world ID and by listing status; both
 * fields are boxed, so leaving bizStatus null is distinct from setting 0, not listed.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 地图列表
 */
public class Network_SelectAiWorldMapList extends BaseHttpRequestEntity {

    //用户Ai世界关系ID
    private Long avatarAiWorldId;

    //是否上架：0未上架，1上架中
    private Integer bizStatus;

     {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/selectAiWorldMapList");
    }

    public Long getAvatarAiWorldId() {
        return avatarAiWorldId;
    }

    public void setAvatarAiWorldId(Long avatarAiWorldId) {
        this.avatarAiWorldId = avatarAiWorldId;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }
}
