/*
 * Plain holder for one integer, preserveConstellationType, set and read through a getter and
 * setter.
 */
package com.calnonor.app.ui.live.event;

public class Event_RoleData {
    private int preserveConstellationType;

    public int getPreserveConstellationType() {
        return preserveConstellationType;
    }

    public void setPreserveConstellationType(int preserveConstellationType) {
        this.preserveConstellationType = preserveConstellationType;
    }
}
