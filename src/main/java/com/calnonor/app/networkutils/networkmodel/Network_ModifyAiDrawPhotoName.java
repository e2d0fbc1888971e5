/*
 * Request for renaming an AI drawn photo. The constructor fixes the modifyAiDrawPhotoName route,
 * and the caller sets the photo id and the new name.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyAiDrawPhotoName extends BaseHttpRequestEntity {

    /**
     * Boxed Long, so the photo id is null until set rather than 0.
     */
    private Long aiDrawPhotoId;
    /**
     * The new name is passed through as given. This class neither trims nor checks it.
     */
    private String photoName;

    public Network_ModifyAiDrawPhotoName() {
        setMsgCode("/auth/V1.8.7/aiDraw/modifyAiDrawPhotoName");
    }

    public Long getAiDrawPhotoId() {
        return aiDrawPhotoId;
    }

    public void setAiDrawPhotoId(Long aiDrawPhotoId) {
        this.aiDrawPhotoId = aiDrawPhotoId;
    }

    public String getPhotoName() {
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }
}
