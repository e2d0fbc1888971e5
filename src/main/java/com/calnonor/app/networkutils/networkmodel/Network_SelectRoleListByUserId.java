/*
 * Request model pairing the open-prefixed role-list-by-user path with one user id; because the id
 * is a boxed Long, it stays null until setUserId runs.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectRoleListByUserId extends BaseHttpRequestEntity {
    private Long userId;

    public Network_SelectRoleListByUserId () {
        this.setMsgCode("/open/V1.8.4/avatar/selectRoleListByUserId");
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
