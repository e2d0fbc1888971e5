/*
 * Request body that looks up a user's main record by user name. The constructor fixes an /open/
 * endpoint path.
 */
package com.calnonor.app.networkutils;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindUserMainByUserName extends BaseHttpRequestEntity {

    private String userName;

    /**
     * Each new instance is bound to the findUserMainByUserName path.
     */
    public Network_FindUserMainByUserName() {
        setMsgCode("/open/v1.0.0/user/findUserMainByUserName");
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
