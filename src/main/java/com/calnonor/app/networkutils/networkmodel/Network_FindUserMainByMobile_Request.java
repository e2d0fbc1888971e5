/*
 * Request body carrying one mobile number: the constructor passes the open lookup-by-mobile
 * endpoint path to setMsgCode, and mobile stays null until setMobile is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindUserMainByMobile_Request extends BaseHttpRequestEntity {


    /***手机号*/
    private String mobile;



    public Network_FindUserMainByMobile_Request() {
        setMsgCode("/open/v1.7.9/user/findUserMainByMobile");
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
