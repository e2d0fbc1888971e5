/*
 * Carries a single boolean refresh flag, which starts false until the setter changes it.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class BranchEvent {
    private boolean eventRefresh;

    public boolean isEventRefresh() {
        return eventRefresh;
    }

    public void setEventRefresh(boolean eventRefresh) {
        this.eventRefresh = eventRefresh;
    }
}
