/*
 * Request entity for the token sync path. It holds one token string that stays null until set, and
 * the constructor fixes the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SyncToken_Request extends BaseHttpRequestEntity {

    private String token;

    public Network_SyncToken_Request(){
        setMsgCode("/open/v1.0.0/tnps/syncToken");
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
