/*
 * Request applying an AI drawing as a role's house background. The constructor sets the path, and
 * the caller supplies the drawing id and the lead role id, both boxed and null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UseAiHouseBackground extends BaseHttpRequestEntity {
    private Long aiDrawPhotoId;// 	用户Ai绘图ID
    private Long avatarRoleId;// 	主角数字ID

    public Network_UseAiHouseBackground() {
        setMsgCode("/auth/V1.8.7/avatar/useAiHouseBackground");
    }

    public Long getAiDrawPhotoId() {
        return aiDrawPhotoId;
    }

    public void setAiDrawPhotoId(Long aiDrawPhotoId) {
        this.aiDrawPhotoId = aiDrawPhotoId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
