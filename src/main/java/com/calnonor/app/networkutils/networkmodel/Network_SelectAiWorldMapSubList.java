/*
 * Request model for the map set list under one AI world map, identified by avatarAiWorldMapId,
 * which stays null until set; the endpoint path is fixed at construction.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 地图集列表
 */
public class Network_SelectAiWorldMapSubList extends BaseHttpRequestEntity {

    //用户Ai世界地图关系ID
    private Long avatarAiWorldMapId;

     {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/selectAiWorldMapSubList");
    }

    public Long getAvatarAiWorldMapId() {
        return avatarAiWorldMapId;
    }

    public void setAvatarAiWorldMapId(Long avatarAiWorldMapId) {
        this.avatarAiWorldMapId = avatarAiWorldMapId;
    }
}
