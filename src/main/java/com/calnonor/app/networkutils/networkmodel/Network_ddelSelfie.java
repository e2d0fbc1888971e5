/*
 * Request body that deletes one selfie by a boxed Long id, which stays null until set; the
 * constructor fixes the message code to the V1.9.0 avatar/delSelfie path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

//  1.9.0    自拍删除
public class Network_ddelSelfie extends BaseHttpRequestEntity {

    private Long avatarSelfieId;

    public Network_ddelSelfie() {
        setMsgCode("/auth/V1.9.0/avatar/delSelfie");
    }

    public Long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(Long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }
}
