/*
 * Request entity for the selfie AI dialog result lookup, keyed by the dialog id rather than the
 * selfie id; that boxed Long stays null until set, and the constructor fixes the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**自拍-AI对话-结果查询**/
public class Network_FindSelfieDialogAiResult extends BaseHttpRequestEntity {
    private Long avatarSelfieDialogAiId;

    public Network_FindSelfieDialogAiResult() {
        super();
        setMsgCode("/auth/V1.9.0/avatar/findSelfieDialogAiResult");
    }

    public Long getAvatarSelfieDialogAiId() {
        return avatarSelfieDialogAiId;
    }

    public void setAvatarSelfieDialogAiId(Long avatarSelfieDialogAiId) {
        this.avatarSelfieDialogAiId = avatarSelfieDialogAiId;
    }
}
