/*
 * Request entity for the randomSubDrama message code, carrying one boxed roll number that stays
 * null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_RandomSubDrama extends BaseHttpRequestEntity {
    public Network_RandomSubDrama() {
        setMsgCode("/auth/V1.8.0/piaGame/randomSubDrama");
    }
    private Integer roll;//随机数

    public Integer getRoll() {
        return roll;
    }

    public void setRoll(Integer roll) {
        this.roll = roll;
    }
}
