/*
 * Holds one int value, zero unless set; the setter stores any int without checking its range.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class PlanAB_Pssive_Event {

    private int silenceuseScene;

    public int getSilenceuseScene() {
        return silenceuseScene;
    }

    public void setSilenceuseScene(int silenceuseScene) {
        this.silenceuseScene = silenceuseScene;
    }
}
