/*
 * Holds a user id as a primitive long, so it is 0 until set; the constructor sets the inherited
 * message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectUnselectedIp_List_Request extends BaseHttpRequestEntity {

    private long userId;

    public Network_SelectUnselectedIp_List_Request(){
        setMsgCode("/auth/V1.5.10/interaction/selectUnselectedIpList");
    }

    public long getUserId() {
        return userId;
    }
    public void setUserId(long userId) {
        this.userId = userId;
    }
    
}
