/*
 * Builds the event tips list request: the constructor sets an auth V1.8.5 avatarEvent path, and
 * eventType is its one parameter.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectEventTipsList extends BaseHttpRequestEntity {
    public Network_SelectEventTipsList(){
        setMsgCode("/auth/V1.8.5/avatarEvent/selectEventTipsList");
    }
    /**
     * This is a primitive int, so an unset event type reads 0.
     */
    private int eventType;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
