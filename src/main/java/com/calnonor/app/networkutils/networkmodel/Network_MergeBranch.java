/*
 * Request naming a dialog branch by an event-dialog entity ID, a role ID and a point-dialog ID;
 * the constructor fixes the mergeBranch message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 合并分支
 */
public class Network_MergeBranch extends BaseHttpRequestEntity {
    public Network_MergeBranch() {
        super();
        setMsgCode("/auth/V1.8.5/avatarEvent/mergeBranch");
    }

    /**
     * All three IDs are primitive longs, so any the caller skips stay 0 rather than null.
     */
    private long avatarEventDialogEntityId;

    private long avatarRoleId;

    private long pointDialogId;

    public long getAvatarEventDialogEntityId() {
        return avatarEventDialogEntityId;
    }

    public void setAvatarEventDialogEntityId(long avatarEventDialogEntityId) {
        this.avatarEventDialogEntityId = avatarEventDialogEntityId;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getPointDialogId() {
        return pointDialogId;
    }

    public void setPointDialogId(long pointDialogId) {
        this.pointDialogId = pointDialogId;
    }
}
