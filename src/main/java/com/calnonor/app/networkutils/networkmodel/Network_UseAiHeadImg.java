/*
 * Request that picks an AI drawing as the user's head image. The constructor sets the path, and
 * the caller supplies the drawing id, a boxed Long that is null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UseAiHeadImg extends BaseHttpRequestEntity {
    private Long aiDrawPhotoId;// AI绘图ID

    public Network_UseAiHeadImg() {
        setMsgCode("/auth/v1.8.7/user/useAiHeadImg");
    }

    public Long getAiDrawPhotoId() {
        return aiDrawPhotoId;
    }

    public void setAiDrawPhotoId(Long aiDrawPhotoId) {
        this.aiDrawPhotoId = aiDrawPhotoId;
    }
}
