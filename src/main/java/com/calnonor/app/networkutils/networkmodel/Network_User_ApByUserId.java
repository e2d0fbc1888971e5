/*
 * Request querying the Ap value for a user id. The constructor sets the path, and the caller
 * supplies the id, a boxed Long that is null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_User_ApByUserId extends BaseHttpRequestEntity {

    private Long userId;

    public Network_User_ApByUserId() {
        setMsgCode("/auth/V1.5.10/interaction/queryUserApByUserId");
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
