/*
 * Holds one selfie id, which is null until set; the constructor sets the inherited message code to
 * the dub path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelfieDub extends BaseHttpRequestEntity {
    private Long avatarSelfieId;

    public Network_SelfieDub(){
        setMsgCode("/auth/V1.9.0/avatar/selfieDub");
    }
    public Long getAvatarSelfieId() {
        return avatarSelfieId;
    }
    public void setAvatarSelfieId(Long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }
}
