/*
 * Request model with the proficiency person-count path set at construction and one user id field,
 * which as a primitive long reads 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectProficiencyPersonCount_Request extends BaseHttpRequestEntity {
    private long userId;

    public Network_SelectProficiencyPersonCount_Request(){
        this.setMsgCode("/auth/V1.5.10/interaction/selectProficiencyPersonCount");
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
