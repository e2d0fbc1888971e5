/*
 * Request entity holding a theatre id, a user id and two role ids, one to apply and one to cancel;
 * its constructor sets the inherited message code to the change-role path under v1.1.5.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Theatre_changeRole_Request extends BaseHttpRequestEntity {

    /**
     * All four ids here are primitive longs, so each one that is never set reads 0 rather than
     * null.
     */
    private long theatreId;

    /**
     * 换什么角色
     */
    private long applyRoleId;

    /**
     * Set separately from the two role ids; nothing here checks it against them.
     */
    private long userId;

    /**
     * 取消角色id
     */
    private long cancelRoleId;

    public Network_Theatre_changeRole_Request() {
        setMsgCode("/auth/v1.1.5/theatreRole/changeRole");
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }

    public long getApplyRoleId() {
        return applyRoleId;
    }

    public void setApplyRoleId(long applyRoleId) {
        this.applyRoleId = applyRoleId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getCancelRoleId() {
        return cancelRoleId;
    }

    public void setCancelRoleId(long cancelRoleId) {
        this.cancelRoleId = cancelRoleId;
    }
}
