/*
 * Holds one draw photo id, which is null until set; the constructor sets the inherited message
 * code to the world-share path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectWorldShareList extends BaseHttpRequestEntity {
    private Long aiDrawPhotoId;
    public Network_SelectWorldShareList(){
        setMsgCode("/auth/V1.8.7/aiDraw/selectWorldShareList");
    }
    public Long getAiDrawPhotoId() {
        return aiDrawPhotoId;
    }
    public void setAiDrawPhotoId(Long aiDrawPhotoId) {
        this.aiDrawPhotoId = aiDrawPhotoId;
    }
}
