/*
 * Holds a user id as a boxed Long, so it can stay null; the constructor sets the inherited message
 * code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectWorldEventChooseList  extends BaseHttpRequestEntity {
    private Long userId;
    public Network_SelectWorldEventChooseList(){
        setMsgCode("/open/V1.8.3/avatarWorld/selectWorldEventChooseList");
    }
    public Long getUserId() {
        return userId;
    }
    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
