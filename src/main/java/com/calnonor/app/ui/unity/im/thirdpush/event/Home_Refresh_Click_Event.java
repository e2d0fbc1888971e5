/*
 * A mutable holder of one string, refresh, that stays null until set.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class Home_Refresh_Click_Event {
    private String refresh;

    public String getRefresh() {
        return refresh;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }
}
