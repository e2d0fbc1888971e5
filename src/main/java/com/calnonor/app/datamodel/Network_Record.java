/*
 * Request entity whose constructor binds the unityOpen record path; callers set req, passed as an
 * opaque string, and userId, which reads 0 until set.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Record extends BaseHttpRequestEntity {

    private String req;

    private long userId;

    public Network_Record(){
        setMsgCode("/open/v1.8.1/unityOpen/record");
    }

    public String getReq() {
        return req;
    }

    public void setReq(String req) {
        this.req = req;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
