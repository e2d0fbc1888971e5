/*
 * Carries the same narration, role-chosen flag and selfie id as Network_CreateSelfieDialogAi, but
 * under the culSelfieDialogAiPower message code set in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_CulSelfieDialogAiPower extends BaseHttpRequestEntity {
    //旁白内容
    private String details;
    //是否选择角色 0未选择 1已选择
    private int isRoleSet;
    //selfieId
    private long avatarSelfieId;
    public Network_CulSelfieDialogAiPower(){
        this.setMsgCode("/auth/V1.9.0/avatar/culSelfieDialogAiPower");
    }

    public long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getIsRoleSet() {
        return isRoleSet;
    }

    public void setIsRoleSet(int isRoleSet) {
        this.isRoleSet = isRoleSet;
    }
}
