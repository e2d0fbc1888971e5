/*
 * Request resolving a role id from a user id, sent under an /open path; the primitive userId holds
 * zero until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAnyRoleIdByUserId extends BaseHttpRequestEntity {

    private long userId;

    public Network_FindAnyRoleIdByUserId(){
        setMsgCode("/open/V1.8.3/avatar/findAnyRoleIdByUserId");
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
