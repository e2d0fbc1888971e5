/*
 * Groups a mobile number, a password and an SMS code for a bank card SMS check route fixed at
 * construction. All three are plain Strings held exactly as passed; each is null until set, and
 * none is validated here.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_BankCheckSmsCode extends BaseHttpRequestEntity {

    public Network_BankCheckSmsCode() {
        setMsgCode("/auth/v1.8.3/userBankcard/checkSmsCode");
    }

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
