/*
 * Request model holding one boxed sub-map id; its constructor fixes an /auth path as the inherited
 * msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectOnHookEgList extends BaseHttpRequestEntity {
    /**
     * 子地图id
     * avatarAiWorldMapSubId : Long
     */

    private Long avatarAiWorldMapSubId;


    /**
     * Null until setAvatarAiWorldMapSubId runs, since the field is a boxed Long.
     */
    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }

    public Network_SelectOnHookEgList() {
        setMsgCode("/auth/V1.9.2/aiWorldGame/selectOnHookEgList");
    }
}
