/*
 * Holds a single selfie id for a request; the constructor stamps the inherited message code, and
 * avatarSelfieId stays null until setAvatarSelfieId is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectSelfieDialogList extends BaseHttpRequestEntity {
    private Long avatarSelfieId;

    public Network_SelectSelfieDialogList(){
        setMsgCode("/auth/V1.9.0/avatar/selectSelfieDialogList");
    }
    public Long getAvatarSelfieId() {
        return avatarSelfieId;
    }
    public void setAvatarSelfieId(Long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }
}
