/*
 * Holds one drama id for the delDrama message code set in the constructor. The id is a nullable
 * Long and stays null until setAvatarDramaId runs.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * Desc 删除剧本
 */
public class Network_DelDrama extends BaseHttpRequestEntity {
    //删除id
    private Long avatarDramaId;
    public Network_DelDrama(){
        this.setMsgCode("/auth/V1.8.4/avatarDrama/delDrama");
    }

    public Long getAvatarDramaId() {
        return avatarDramaId;
    }

    public void setAvatarDramaId(Long avatarDramaId) {
        this.avatarDramaId = avatarDramaId;
    }
}
