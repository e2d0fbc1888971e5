/*
 * Carries one primitive wsVersion value for a retry-removal call; it reads 0 until set, and the
 * constructor fixes the route string via the inherited setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_DelWsRetry extends BaseHttpRequestEntity {
    private long wsVersion;

    public Network_DelWsRetry() {
        setMsgCode("/auth/V1.8.3/avatarChannel/delWsRetry");
    }

    public long getWsVersion() {
        return wsVersion;
    }

    public void setWsVersion(long wsVersion) {
        this.wsVersion = wsVersion;
    }
}
