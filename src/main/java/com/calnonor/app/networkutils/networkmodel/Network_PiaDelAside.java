/*
 * Request for deleting a narration entry; unlike the add request it holds piaGameVideoId and
 * userId instead of drama and room ids, and the constructor presets the delete-aside message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 说明：删除游戏流程旁白
 */
public class Network_PiaDelAside extends BaseHttpRequestEntity {
    private long piaGameVideoId;
    private long userId;

    public Network_PiaDelAside() {
        setMsgCode("/auth/V1.8.2/piaGame/delAside");
    }

    public long getPiaGameVideoId() {
        return piaGameVideoId;
    }

    public void setPiaGameVideoId(long piaGameVideoId) {
        this.piaGameVideoId = piaGameVideoId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
