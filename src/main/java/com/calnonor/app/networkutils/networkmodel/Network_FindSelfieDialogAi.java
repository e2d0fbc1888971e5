/*
 * Request entity for the selfie AI dialog lookup; its one parameter is a primitive long selfie id,
 * which is 0 until set, and the constructor assigns the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**自拍-AI对话-查询**/
public class Network_FindSelfieDialogAi extends BaseHttpRequestEntity {
    private long avatarSelfieId;
    public Network_FindSelfieDialogAi() {
        super();
        setMsgCode("/auth/V1.9.0/avatar/findSelfieDialogAi");
    }

    public long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }
}
