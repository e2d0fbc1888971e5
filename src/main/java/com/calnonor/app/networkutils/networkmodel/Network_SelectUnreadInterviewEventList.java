/*
 * Holds one visited role id for a request; the constructor sets the inherited message code, and
 * visitedRoleId stays null until its setter is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectUnreadInterviewEventList extends BaseHttpRequestEntity {
    private Long visitedRoleId;
    public Network_SelectUnreadInterviewEventList(){
        setMsgCode("/auth/V1.8.6/avatarEvent/selectUnreadInterviewEventList");
    }

    public Long getVisitedRoleId() {
        return visitedRoleId;
    }

    public void setVisitedRoleId(Long visitedRoleId) {
        this.visitedRoleId = visitedRoleId;
    }

}
