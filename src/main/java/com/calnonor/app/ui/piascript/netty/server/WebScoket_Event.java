/*
 * Holds one text message in a mutable field, with toString wrapping it for logging.
 */
package com.calnonor.app.ui.piascript.netty.server;

/**
 * 推送WebSocket收到的文本消息（EventBus事件）
 */
public class WebScoket_Event {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "WebScoket_Event{message='" + message + "'}";
    }
}
