/*
 * Carries one boolean flag, false by default, with a plain getter and setter.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class FrontEvent {
    private boolean rearStage;

    public boolean isRearStage() {
        return rearStage;
    }

    public void setRearStage(boolean rearStage) {
        this.rearStage = rearStage;
    }
}
