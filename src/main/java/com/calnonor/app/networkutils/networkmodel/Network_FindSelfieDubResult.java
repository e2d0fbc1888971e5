/*
 * Request entity for the selfie dub result lookup; unlike the dub cost request, its selfie id is a
 * boxed Long, so it is null rather than 0 when unset.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**自拍-配音-合成结果查询**/
public class Network_FindSelfieDubResult extends BaseHttpRequestEntity {
    private Long avatarSelfieId;

    public Network_FindSelfieDubResult() {
        super();
        setMsgCode("/auth/V1.9.0/avatar/findSelfieDubResult");
    }

    public Long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(Long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }
}
