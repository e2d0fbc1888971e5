/*
 * Pairs a draw photo id with a point time under the createAiDrawPointTime message code fixed in
 * the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_CreateAiDrawPointTime extends BaseHttpRequestEntity {
    private Long aiDrawPhotoId;
    /**
     * Unlike the nullable photo id, this is a primitive int, so an unset point time reads 0 rather
     * than null.
     */
    private int pointTime;
    public Network_CreateAiDrawPointTime(){
        this.setMsgCode("/auth/V1.8.7/aiDraw/createAiDrawPointTime");
    }

    public Long getAiDrawPhotoId() {
        return aiDrawPhotoId;
    }

    public void setAiDrawPhotoId(Long aiDrawPhotoId) {
        this.aiDrawPhotoId = aiDrawPhotoId;
    }

    public int getPointTime() {
        return pointTime;
    }

    public void setPointTime(int pointTime) {
        this.pointTime = pointTime;
    }
}
