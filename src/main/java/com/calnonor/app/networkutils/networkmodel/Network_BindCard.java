/*
 * Gathers the bank card number, ID card number, mobile and name as Strings for a card-binding
 * route fixed by the constructor. Setters store each value as given and getters return it
 * unchanged. Every field reads null until set, and no format checks happen here.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_BindCard extends BaseHttpRequestEntity {

    public Network_BindCard() {
        setMsgCode("/auth/V1.8.3/userBankcard/bindCard");
    }

    private String bankcard;
    private String idcard;
    private String mobile;
    private String name;

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
