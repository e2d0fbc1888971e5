/*
 * Request entity for the selfie dub cost lookup; it holds a primitive long selfie id, which is 0
 * until set, beside the message code the constructor assigns.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**自拍-配音-费用查询**/
public class Network_FindSelfieDubCost extends BaseHttpRequestEntity {
    private long avatarSelfieId;

    public Network_FindSelfieDubCost() {
        super();
        setMsgCode("/auth/V1.9.0/avatar/findSelfieDubCost");
    }

    public long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }
}
