/*
 * Request entity carrying one legion ID as a primitive long, so it reads 0 until set; the
 * constructor fixes the path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ApplyJoinLegion_Request extends BaseHttpRequestEntity {
    private long legionId;

    public Network_ApplyJoinLegion_Request() {
        setMsgCode("/auth/V1.6.9/legion/applyJoinLegion");
    }

    public long getLegionId() {
        return legionId;
    }

    public void setLegionId(long legionId) {
        this.legionId = legionId;
    }
}
