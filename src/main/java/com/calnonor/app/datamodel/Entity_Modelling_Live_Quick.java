/*
 * Plain holder for a suit type, an action type, a video URL and a UI focus flag. It carries no
 * parcel support and no logic.
 */
package com.calnonor.app.datamodel;

public class Entity_Modelling_Live_Quick {
    private int suitType;
    private int actionType;
    private String videoUrl;
    /**
     * Defaults to false, so a freshly built item is unfocused until setOnFocus(true) is called.
     */
    private boolean onFocus;

    public int getSuitType() {
        return suitType;
    }

    public void setSuitType(int suitType) {
        this.suitType = suitType;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
