/*
 * A mutable holder of one string, refresh, that stays null until setRefresh runs.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class Refresh_Tab_Posts_Event {
    private String refresh;

    public String getRefresh() {
        return refresh;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }
}
