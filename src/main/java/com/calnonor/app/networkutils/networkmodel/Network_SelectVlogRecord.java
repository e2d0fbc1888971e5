/*
 * Holds a primitive long user id, which is 0 until set; the constructor sets the inherited message
 * code to the vlog-record path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectVlogRecord extends BaseHttpRequestEntity {

    private long userId;

    public Network_SelectVlogRecord(){
        setMsgCode("/open/V1.8.0/question/selectVlogRecord");
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
