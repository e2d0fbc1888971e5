/*
 * Request entity holding one boxed Long ID, null until set, with its path fixed in the constructor
 * through the inherited setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_CancelPassiveEvent extends BaseHttpRequestEntity {
    private Long avatarRecallUserId;

    public Network_CancelPassiveEvent() {
        setMsgCode("/auth/V1.8.9/avatar/cancelPassiveEvent");
    }

    public Long getAvatarRecallUserId() {
        return avatarRecallUserId;
    }

    public void setAvatarRecallUserId(Long avatarRecallUserId) {
        this.avatarRecallUserId = avatarRecallUserId;
    }
}
