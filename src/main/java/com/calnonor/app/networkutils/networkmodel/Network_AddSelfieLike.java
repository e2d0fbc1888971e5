/*
 * Request entity carrying a single selfie ID, with its path fixed by the constructor through the
 * inherited setMsgCode; the ID stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 自拍点赞
 */
public class Network_AddSelfieLike extends BaseHttpRequestEntity {
    private Long avatarSelfieId;

    public Network_AddSelfieLike() {
        setMsgCode("/auth/V1.9.0/avatar/addSelfieLike");
    }

    public Long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(Long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }
}
