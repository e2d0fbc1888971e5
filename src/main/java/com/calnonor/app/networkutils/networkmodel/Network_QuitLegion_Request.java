/*
 * Request entity for leaving a legion. It carries a boxed legionId that stays null until set, and
 * the constructor fixes the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_QuitLegion_Request extends BaseHttpRequestEntity {
    public Network_QuitLegion_Request() {
        setMsgCode("/auth/V1.6.9/legion/quitLegion");
    }

    private Long legionId;

    public Long getLegionId() {
        return legionId;
    }

    public void setLegionId(Long legionId) {
        this.legionId = legionId;
    }
}
