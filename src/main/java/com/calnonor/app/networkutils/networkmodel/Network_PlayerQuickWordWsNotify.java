/*
 * Request for sending a quick phrase or quick emoji in a room: the constructor presets the notify
 * message code, and callers set the room id, the emoji id and an optional target user.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 说明：发起快捷文字 快捷表情
 */
public class Network_PlayerQuickWordWsNotify extends BaseHttpRequestEntity {

    /**
     * Primitive long, so it is 0 until setPiaRoomId is called; emojiId likewise defaults to 0.
     */
    private long piaRoomId;
    //快捷短语ID
    private int emojiId;
    //发送目标 UID  - 有值就是私信给好友
    private Long targetUserId;

    public Network_PlayerQuickWordWsNotify() {
        setMsgCode("/auth/V1.8.1/piaGame/playerQuickWordWsNotify");
    }

    public Long getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(Long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public int getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(int emojiId) {
        this.emojiId = emojiId;
    }

    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }
}
