/*
 * Request model whose constructor sets the proficiency IP list path under interaction and which
 * carries one user id, a primitive long defaulting to 0.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectProficiencyIp_List_Request extends BaseHttpRequestEntity {
    private long userId;

    public Network_SelectProficiencyIp_List_Request(){
        this.setMsgCode("/auth/V1.5.10/interaction/selectProficiencyIpList");
    }


    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
