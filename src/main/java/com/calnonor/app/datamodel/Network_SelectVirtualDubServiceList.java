/*
 * Request entity with a fixed message code and one gender parameter.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectVirtualDubServiceList extends BaseHttpRequestEntity {

    public Network_SelectVirtualDubServiceList() {
        setMsgCode("/open/V1.7.1/tts/selectVirtualDubServiceList");
    }

    /**
     * Boxed Integer, so it can stay null when no value is given, unlike a primitive int.
     */
    private Integer gender;

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }
}
