/*
 * Request entity for the modifyUserMain path, the same path that Network_UpdateNickname_Request
 * sets. This entity carries a phone string and a primitive user id instead.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_modifyUserMainIfo_Request extends BaseHttpRequestEntity {

    public Network_modifyUserMainIfo_Request() {
        setMsgCode("/auth/v1.0.0/user/modifyUserMain");
    }

    private String phone;
    private long userId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
