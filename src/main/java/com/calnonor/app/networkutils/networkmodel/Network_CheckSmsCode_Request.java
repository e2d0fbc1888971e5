/*
 * Holds a mobile number and an SMS code as Strings for a login SMS-check route fixed at
 * construction. Both are null until set and are not validated here.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_CheckSmsCode_Request extends BaseHttpRequestEntity {

    public Network_CheckSmsCode_Request() {
        setMsgCode("/open/v1.7.9/login/checkSmsCode");
    }

    private String mobile;
    private String smsCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
