/*
 * Request model holding one boxed user id, with an /auth path fixed as msg code at construction.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectMaxRoleSolderValue extends BaseHttpRequestEntity {
    /**
     * 用户id
     * userId : Long
     */

    private Long userId;

    /**
     * Null until setUserId has run, as the field is boxed.
     */
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Network_SelectMaxRoleSolderValue() {
        setMsgCode("/auth/V1.7.0/interaction/selectMaxRoleSolderValue");
    }
}
