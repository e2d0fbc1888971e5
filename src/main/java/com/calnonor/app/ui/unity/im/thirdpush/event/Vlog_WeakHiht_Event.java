/*
 * Carries one int value that starts at zero and is set and read without checks.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class Vlog_WeakHiht_Event {
    private int weakHint;

    public int getWeakHint() {
        return weakHint;
    }

    public void setWeakHint(int weakHint) {
        this.weakHint = weakHint;
    }

}
