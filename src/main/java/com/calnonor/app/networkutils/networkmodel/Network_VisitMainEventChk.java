/*
 * Request body that checks the verification state of a main-event visit; the constructor fixes the
 * message code to the V1.8.9 visitMainEventChk path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

//访问主事件验证状态 1.8.9
public class Network_VisitMainEventChk extends BaseHttpRequestEntity {

    /**
     * This id is a boxed Long, unlike the primitive id in the visit request, so an unset id stays
     * null.
     */
    private Long visitedEventId;

    public Network_VisitMainEventChk() {
        setMsgCode("/auth/V1.8.9/avatarEvent/visitMainEventChk");
    }

    public Long getVisitedEventId() {
        return visitedEventId;
    }

    public void setVisitedEventId(Long visitedEventId) {
        this.visitedEventId = visitedEventId;
    }
}
