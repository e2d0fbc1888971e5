/*
 * Request parameters for sending a quick emoji reaction in a live room: the constructor sets the
 * message code in one line, and the caller names the target user, the live room and the emoji id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 发送快捷表情参数
 */
public class Network_LivePlayerQuickWordWsNotify extends BaseHttpRequestEntity {

    public Network_LivePlayerQuickWordWsNotify(){this.setMsgCode("/auth/V1.8.2/piaLiveRoom/playerQuickWordWsNotify");}

    /**
     * Boxed, so it is null until set, while the room id and emoji id default to 0.
     */
    private Long targetUserId;  //被点赞的玩家userid
    private long piaLiveRoomId; //场上的桌台id
    private int emojiId;        //点赞的emoji表情id

    public Long getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(Long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }

    public int getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(int emojiId) {
        this.emojiId = emojiId;
    }
}
