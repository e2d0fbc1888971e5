/*
 * Request body that accepts joining a legion, carrying an int type plus legion, user-legion and
 * user ids; the constructor fixes the message code to the V1.6.9 legion/yesJoinLegion path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_YesJoinLegion extends BaseHttpRequestEntity {

    /**
     * The type is a primitive that defaults to 0, while the three Long ids default to null, so an
     * unset type and unset ids read back differently.
     */
    private int type;
    private Long legionId, userLegionId, userId;

    public Network_YesJoinLegion() {
        setMsgCode("/auth/V1.6.9/legion/yesJoinLegion");
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getLegionId() {
        return legionId;
    }

    public void setLegionId(Long legionId) {
        this.legionId = legionId;
    }

    public Long getUserLegionId() {
        return userLegionId;
    }

    public void setUserLegionId(Long userLegionId) {
        this.userLegionId = userLegionId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
