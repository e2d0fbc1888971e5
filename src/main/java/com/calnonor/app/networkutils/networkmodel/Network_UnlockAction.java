/*
 * Request body for an unlock action: the constructor fixes the message code on the base entity to
 * a constant path, and callers fill the four fields through setters before the entity is used.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UnlockAction extends BaseHttpRequestEntity {

    public Network_UnlockAction() {
        setMsgCode("/auth/V1.8.3/avatarChannel/unlockAction");
    }

    private long actionId;
    private int actionType;
    /**
     * Boxed Long, unlike the other three fields, so it stays null rather than 0 when a caller
     * never sets it.
     */
    private Long avatarRoleId;
    private int flag;

    public long getActionId() {
        return actionId;
    }

    public void setActionId(long actionId) {
        this.actionId = actionId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
