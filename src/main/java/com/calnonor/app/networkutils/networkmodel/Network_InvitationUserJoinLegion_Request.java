/*
 * Request body carrying a legion id plus a single userId and a list of user ids; the constructor
 * passes the invite endpoint path to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import java.util.List;

public class Network_InvitationUserJoinLegion_Request extends BaseHttpRequestEntity {

    public Network_InvitationUserJoinLegion_Request() {
        setMsgCode("/auth/V1.6.9/legion/inviteUser");
    }

    /**
     * Primitive ids, so each reads 0 when its setter is never called.
     */
    private long legionId;
    private long userId;
    /**
     * The setter keeps the list reference as given without copying it, so later changes to the
     * caller's list show up here; it stays null if never set.
     */
    private List<Long> userIdList;

    public long getLegionId() {
        return legionId;
    }

    public void setLegionId(long legionId) {
        this.legionId = legionId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<Long> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(List<Long> userIdList) {
        this.userIdList = userIdList;
    }
}
