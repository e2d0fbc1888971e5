/*
 * Holds a draw photo id, a high-definition flag and a point time under the delAiDrawPhoto message
 * code that the constructor fixes.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_DelAiDrawPhoto extends BaseHttpRequestEntity {
    //aiDrawPhotoId
    private Long aiDrawPhotoId;
    //是否高清 0否 1是
    private int isHigh;

    /**
     * A primitive int like isHigh, so both read 0 when never set, while the photo id stays null.
     */
    private int pointTime;

    public Network_DelAiDrawPhoto(){
        this.setMsgCode("/auth/V1.8.7/aiDraw/delAiDrawPhoto");
    }

    public Long getAiDrawPhotoId() {
        return aiDrawPhotoId;
    }

    public void setAiDrawPhotoId(Long aiDrawPhotoId) {
        this.aiDrawPhotoId = aiDrawPhotoId;
    }

    public int getIsHigh() {
        return isHigh;
    }

    public void setIsHigh(int isHigh) {
        this.isHigh = isHigh;
    }

    public int getPointTime() {
        return pointTime;
    }

    public void setPointTime(int pointTime) {
        this.pointTime = pointTime;
    }
}
