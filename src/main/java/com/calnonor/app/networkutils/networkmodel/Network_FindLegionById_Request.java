/*
 * Request for one legion under a path beginning with /open/: legionId is always present, while
 * userId is optional.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindLegionById_Request extends BaseHttpRequestEntity {

    /**
     * Primitive long, so it defaults to 0, unlike userId, which is boxed and can stay null when it
     * is not needed.
     */
    private long legionId;
    /**
     * 查询的是别人的时候传
     */
    private Long userId;

    public Network_FindLegionById_Request() {
        this.setMsgCode("/open/V1.6.9/legion/findLegion");
    }

    public long getLegionId() {
        return legionId;
    }

    public void setLegionId(long legionId) {
        this.legionId = legionId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
