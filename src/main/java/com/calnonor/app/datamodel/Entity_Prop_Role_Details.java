/*
 * Plain holder of a coverRatio string and two int fields, videoNum and isUsed, with getters and
 * setters and no logic.
 */
package com.calnonor.app.datamodel;

public class Entity_Prop_Role_Details {

    /**
     * coverRatio stays a String; nothing here parses it into numbers.
     */
    private String coverRatio;
    private int videoNum;
    private int isUsed;

    public String getCoverRatio() {
        return coverRatio;
    }

    public void setCoverRatio(String coverRatio) {
        this.coverRatio = coverRatio;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }
}
