/*
 * Request entity for the selfie detail lookup; the constructor sets its message code, and
 * avatarSelfieId, a boxed Long that is null until set, is its only parameter.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**自拍-详情查询**/
public class Network_FindSelfieDetail extends BaseHttpRequestEntity {
    private Long avatarSelfieId;

    public Network_FindSelfieDetail() {
        super();
        setMsgCode("/auth/V1.9.0/avatar/findSelfieDetail");
    }

    public Long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(Long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }
}
