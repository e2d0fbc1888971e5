/*
 * A mutable holder of a message string, an int message type and a long time. Until their setters
 * run they read null, 0 and 0, and each getter returns its value unchanged.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class Vlog_StrongHint_Event {
    private String message;
    private int messageType;
    private long time;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
