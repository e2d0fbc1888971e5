/*
 * Request parameters for the event template list, filtered by avatarRoleId, eventType and subType;
 * the constructor sets the endpoint path as the message code, and setters fill the three filters.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectMyMainEventTemplateList extends BaseHttpRequestEntity {

    public Network_SelectMyMainEventTemplateList() {
        setMsgCode("/auth/V1.8.5/avatarEvent/selectMyEventTemplateList");
    }

    private long avatarRoleId;
    /**
     * eventType and subType are plain ints whose codes are not defined in this class; both default
     * to 0.
     */
    private int eventType;
    private int subType;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }
}
