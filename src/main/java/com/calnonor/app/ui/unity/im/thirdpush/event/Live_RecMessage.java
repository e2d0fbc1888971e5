/*
 * Holds one boolean trigger flag, false by default, shaped exactly like Live_MessageEvent.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class Live_RecMessage {
    private boolean isTrigger;

    public boolean isTrigger() {
        return isTrigger;
    }

    public void setTrigger(boolean trigger) {
        isTrigger = trigger;
    }
}
