/*
 * Request model carrying one boxed legion id; the constructor fixes an /auth path as msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectJoinLegionStatus extends BaseHttpRequestEntity {

    public Network_SelectJoinLegionStatus() {
        setMsgCode("/auth/V1.6.9/legion/selectJoinLegionStatus");

    }

    /**
     * Boxed Long that stays null until set.
     */
    private Long userLegionId;

    public Long getUserLegionId() {
        return userLegionId;
    }

    public void setUserLegionId(Long userLegionId) {
        this.userLegionId = userLegionId;
    }
}
