/*
 * Request model for the instance list of one map, identified by avatarAiWorldMapSubId, which the
 * field comment calls the map instance ID; it is null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 副本列表
 */
public class Network_SelectAiWorldInstanceList extends BaseHttpRequestEntity {

    //地图副本ID
    private Long avatarAiWorldMapSubId;

     {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/selectAiWorldInstanceList");
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }
}
