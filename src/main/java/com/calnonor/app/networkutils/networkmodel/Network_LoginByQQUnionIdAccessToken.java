/*
 * Request entity for logging in with a QQ access token under an open path: the constructor fixes
 * the message code, and the token string stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_LoginByQQUnionIdAccessToken extends BaseHttpRequestEntity {

    public Network_LoginByQQUnionIdAccessToken(){
        this.setMsgCode("/open/v1.9.2/login/loginByQQUnionIdAccessToken");
    }

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
