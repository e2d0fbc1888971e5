/*
 * Plain carrier pairing an int message type with the long id of the channel room it concerns; it
 * holds no logic.
 */
package com.calnonor.app.ui.piascript.netty;

/**
 * 频道推送消息（EventBus事件）：消息类型和频道房间id
 */
public class WebScoket_ChannelEvent {
    private int type;
    private long channelRoomId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getChannelRoomId() {
        return channelRoomId;
    }

    public void setChannelRoomId(long channelRoomId) {
        this.channelRoomId = channelRoomId;
    }
}
