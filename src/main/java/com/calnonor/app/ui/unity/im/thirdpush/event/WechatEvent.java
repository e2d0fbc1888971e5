/*
 * Holds a single int field, zero until its setter is called.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class WechatEvent {

    private int weChat;

    public int getWeChat() {
        return weChat;
    }

    public void setWeChat(int weChat) {
        this.weChat = weChat;
    }
}
