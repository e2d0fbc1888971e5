/*
 * Request body for the login call, holding mobile, password and smsCode strings; the constructor
 * passes an /open path to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Login_Request extends BaseHttpRequestEntity {

    public Network_Login_Request() {
        setMsgCode("/open/v1.6.4/login/login");
    }

    /**
     * Each field is a String that stays null until its setter runs, so a caller can fill the
     * password or the smsCode and leave the other null.
     */
    private String mobile;
    private String password;
    private String smsCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
