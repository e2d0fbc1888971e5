/*
 * Carries an IP id and a user id for the applyIpMaster call, whose path the constructor passes to
 * setMsgCode. Both are boxed Long values and read null until they are set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Network_ApplyIpMaster_Request extends BaseHttpRequestEntity {

    /**
     * IP id
     */
    private Long ipId;

    /**
     * 用户id
     */
    private Long userId;


    public Network_Network_ApplyIpMaster_Request() {
        setMsgCode("/auth/V1.6.6/question/applyIpMaster");
    }

    public Long getIpId() {
        return ipId;
    }

    public void setIpId(Long ipId) {
        this.ipId = ipId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
