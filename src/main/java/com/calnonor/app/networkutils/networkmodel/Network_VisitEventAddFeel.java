/*
 * Request adding a feel to a visited event. The constructor sets the path, and the caller supplies
 * the visited event id, a boxed Long that is null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_VisitEventAddFeel extends BaseHttpRequestEntity {

    private Long visitedEventId;// 作品ID

    public Network_VisitEventAddFeel() {
        setMsgCode("/auth/V1.8.5/avatarEvent/addFeelByVisitEvent");
    }

    public Long getVisitedEventId() {
        return visitedEventId;
    }

    public void setVisitedEventId(Long visitedEventId) {
        this.visitedEventId = visitedEventId;
    }
}
