/*
 * Request body for the noJoinLegion call, naming a legionId, a userId, a userLegionId and an int
 * type; the constructor passes that path to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_NoJoinLegion extends BaseHttpRequestEntity {

    public Network_NoJoinLegion() {
        setMsgCode("/auth/V1.6.9/legion/noJoinLegion");
    }

    /**
     * The three ids are boxed Long, so each stays null unless set, while type is a primitive int
     * that reads 0.
     */
    private Long legionId;
    private int type;
    private Long userId;
    private Long userLegionId;

    public Long getLegionId() {
        return legionId;
    }

    public void setLegionId(Long legionId) {
        this.legionId = legionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserLegionId() {
        return userLegionId;
    }

    public void setUserLegionId(Long userLegionId) {
        this.userLegionId = userLegionId;
    }
}
