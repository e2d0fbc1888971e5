/*
 * Holds one legion id for a destroy call. Because the field is a primitive long, an unset id reads
 * 0, and the constructor sets the route string via the inherited setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_DestroyLegion_Request extends BaseHttpRequestEntity {

    private long legionId;

    public Network_DestroyLegion_Request() {
        setMsgCode("/auth/V1.6.9/legion/destroyLegion");
    }

    public long getLegionId() {
        return legionId;
    }

    public void setLegionId(long legionId) {
        this.legionId = legionId;
    }
}
