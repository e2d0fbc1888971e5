/*
 * Request model for the drama list of one AI world map set, keyed by avatarAiWorldMapSubId, which
 * stays null until set; the endpoint path is stored on construction.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 剧情列表
 */
public class Network_SelectAiWorldDramaList extends BaseHttpRequestEntity {

    //AI世界地图集关系ID
    private Long avatarAiWorldMapSubId;

     {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/selectAiWorldDramaList");
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }
}
