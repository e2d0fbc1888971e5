/*
 * Request acting on an AI poster for a lead role. The constructor sets the path, and the caller
 * supplies the drawing id, the role id and the pointTime choice.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UseAiPoster extends BaseHttpRequestEntity {
    private Long aiDrawPhotoId;// 	用户AI绘图作品ID
    private Long avatarRoleId;// 	主角数字人ID

    //0：换一张；1:使用
    private int pointTime;

    public Network_UseAiPoster() {
        setMsgCode("/auth/V1.8.7/avatar/useAiPoster");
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

    public int getPointTime() {
        return pointTime;
    }

    /**
     * Without this call the int stays 0, which the field comment pairs with swapping for another
     * image; pass 1 to use the drawing.
     */
    public void setPointTime(int pointTime) {
        this.pointTime = pointTime;
    }
}
