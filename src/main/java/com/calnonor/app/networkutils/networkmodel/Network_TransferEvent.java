/*
 * Request entity holding an event id, an avatar role id and a transfer world id; its constructor
 * sets the inherited message code to the transfer-event path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_TransferEvent extends BaseHttpRequestEntity {
    /**
     * All three ids are boxed Longs, so each stays null until its setter is called and can be left
     * unset independently.
     */
    private Long avatarEventId;

    private Long avatarRoleId;

    private Long transferWorldId;

    public Network_TransferEvent() {
        setMsgCode("/auth/V1.8.5/avatarEvent/transferEvent");
    }

    public Long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(Long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getTransferWorldId() {
        return transferWorldId;
    }

    public void setTransferWorldId(Long transferWorldId) {
        this.transferWorldId = transferWorldId;
    }
}
