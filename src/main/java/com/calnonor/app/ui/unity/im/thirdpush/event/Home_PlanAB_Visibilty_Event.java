/*
 * Carries one boolean visibility flag, false by default; the setter writes it without checks.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class Home_PlanAB_Visibilty_Event {
    private boolean isVisibilty;

    public boolean isVisibilty() {
        return isVisibilty;
    }

    public void setVisibilty(boolean visibilty) {
        isVisibilty = visibilty;
    }
}
