/*
 * Request body that votes for one route option, identified by a boxed Long id that stays null
 * until set; the message code is the V1.8.0 voteRouteOption path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_VoteRouteOption extends BaseHttpRequestEntity {

    private Long routeOptionId;

    public Network_VoteRouteOption() {
        setMsgCode("/auth/V1.8.0/piaGame/voteRouteOption");
    }

    public Long getRouteOptionId() {
        return routeOptionId;
    }

    public void setRouteOptionId(Long routeOptionId) {
        this.routeOptionId = routeOptionId;
    }
}
