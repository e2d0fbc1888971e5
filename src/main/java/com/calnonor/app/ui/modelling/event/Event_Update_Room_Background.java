/*
 * Carries the new room background image address; it stays null unless set.
 */
package com.calnonor.app.ui.modelling.event;

/**
 * 角色场馆背景修改成功后发出，带新背景图地址
 */
public class Event_Update_Room_Background {

    private String backgroundUrl;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }
}
