/*
 * A mutable holder of a message string and a long time. They read null and 0 until set and come
 * back unchanged through plain getters.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class Vlog_Fabulous_Event {
    private String message;
    private long time;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
