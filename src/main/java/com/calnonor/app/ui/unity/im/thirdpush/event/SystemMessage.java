/*
 * A mutable holder of one int, notification, that reads 0 until setNotification stores a value.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class SystemMessage {
    private int notification;

    public int getNotification() {
        return notification;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }
}
