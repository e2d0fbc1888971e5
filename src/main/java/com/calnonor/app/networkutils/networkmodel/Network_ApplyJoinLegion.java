package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ApplyJoinLegion extends BaseHttpRequestEntity {

    public Network_ApplyJoinLegion() {
        setMsgCode("/auth/V1.6.9/legion/applyJoinLegion");
    }

    private long legionId;
    private long userId;

    public long getLegionId() {
        return legionId;
    }

    public void setLegionId(long legionId) {
        this.legionId = legionId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
