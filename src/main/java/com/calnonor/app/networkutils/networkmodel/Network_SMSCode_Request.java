/*
 * Request carrying a mobile number for the smsCode login path, which sits under /open rather than
 * /auth.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SMSCode_Request extends BaseHttpRequestEntity {

    private String mobile;

    public Network_SMSCode_Request() {
        setMsgCode("/open/v1.6.4/login/smsCode");
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
