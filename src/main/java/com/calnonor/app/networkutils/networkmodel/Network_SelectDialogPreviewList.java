/*
 * Builds the dialog preview list request, shaped like the dialog edit request but with its own
 * auth V1.8.5 avatarEvent path as the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectDialogPreviewList extends BaseHttpRequestEntity {
    public Network_SelectDialogPreviewList() {
        setMsgCode("/auth/V1.8.5/avatarEvent/selectDialogPreviewList");
    }

    private Long avatarEventId;

    /**
     * This is a primitive long, so it reads 0 until set, while avatarEventId stays null until set.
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
