/*
 * WS version query for a user: the constructor presets a message code whose path starts with /open
 * rather than /auth, and userId reads 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 说明：查询WS当前版本id
 */
public class Network_QueryWsVersion extends BaseHttpRequestEntity {

    private long userId;

    public Network_QueryWsVersion() {
        setMsgCode("/open/V1.8.0/piaRoom/queryWsVersion");
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
