/*
 * Request that saves one selfie dialog AI entry, named by its id, at the path set in the
 * constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SaveSelfieDialogAi extends BaseHttpRequestEntity {

    /**
     * Primitive long; 0 until set.
     */
    private long avatarSelfieDialogAiId;

    public Network_SaveSelfieDialogAi() {
        setMsgCode("/auth/V1.9.0/avatar/saveSelfieDialogAi");
    }

    public long getAvatarSelfieDialogAiId() {
        return avatarSelfieDialogAiId;
    }

    public void setAvatarSelfieDialogAiId(long avatarSelfieDialogAiId) {
        this.avatarSelfieDialogAiId = avatarSelfieDialogAiId;
    }
}
