/*
 * Request for one AI world sub-map, identified by a boxed id that is null until
 * setAvatarAiWorldMapSubId is called; the constructor assigns the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAiWorldMapSub extends BaseHttpRequestEntity {

    /**
     * avatarAiWorldMapSubId : 地图子id
     */
    private Long avatarAiWorldMapSubId;

    public Network_FindAiWorldMapSub() {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/findAiWorldMapSub");
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }
}
