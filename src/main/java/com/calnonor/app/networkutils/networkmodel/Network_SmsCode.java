/*
 * Request entity that fixes its message code to the bank-card SMS code path and carries one mobile
 * number string, which is null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SmsCode extends BaseHttpRequestEntity {
    private String mobile;

    public Network_SmsCode(){
        setMsgCode("/auth/v1.8.3/userBankcard/smsCode");
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
