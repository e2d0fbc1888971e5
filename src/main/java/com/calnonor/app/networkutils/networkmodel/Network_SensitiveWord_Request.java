/*
 * Request entity that fixes its message code to the sensitive-word check path and carries one
 * string field, wd, which is null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SensitiveWord_Request extends BaseHttpRequestEntity {
    private String wd;

    public Network_SensitiveWord_Request(){
        setMsgCode("/open/v4/sensitivewd/ck");
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }
}
