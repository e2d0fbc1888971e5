/*
 * Builds the dialog edit list request, keyed by an event id and a parent dialog node; the
 * constructor sets an auth V1.8.5 avatarEvent path as the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectDialogEditList extends BaseHttpRequestEntity {
    public Network_SelectDialogEditList() {
        setMsgCode("/auth/V1.8.5/avatarEvent/selectDialogEditList");
    }

    private Long avatarEventId;

    /**
     * Unlike avatarEventId, this is a primitive long: it can't be null, and it reads 0 until
     * setParentDialogEntityId is called.
     */
    private long parentDialogEntityId;

    public Long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(Long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }

    public long getParentDialogEntityId() {
        return parentDialogEntityId;
    }

    public void setParentDialogEntityId(long parentDialogEntityId) {
        this.parentDialogEntityId = parentDialogEntityId;
    }
}
