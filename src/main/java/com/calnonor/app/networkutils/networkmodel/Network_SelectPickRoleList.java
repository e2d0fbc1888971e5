/*
 * Request model pairing the pick-role list message path, set in the constructor, with a user id
 * that defaults to 0.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectPickRoleList extends BaseHttpRequestEntity {
    private long userId;

    public Network_SelectPickRoleList(){
        this.setMsgCode("/auth/V1.8.5/avatarChannel/selectPickRoleList");
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
