/*
 * Holds the values for adding a quick word in a live room: the room, the chosen role, an emoji,
 * and a target role and user. The constructor fixes the message code. Every field except
 * targetUserId is primitive and reads as 0 when unset.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 类描述：添加快捷词
 */
public class Network_AddQuickWord extends BaseHttpRequestEntity {
    private long avatarLiveRoomId; //Long	直播间ID
    private long avatarRoleId; //Long	所选角色ID
    private int emojiId; //Int	输出表情ID
    private long targetRoleId; //Long	目标角色ID，输出内容时要换成名字(目前为直播间角色ID)
    /**
     * Boxed, unlike targetRoleId, so a caller can leave the target user null while an unset target
     * role still reads as 0.
     */
    private Long targetUserId;//Long	目标用户ID，输出内容时要换成名字(目前为直播间用户ID)

    public Network_AddQuickWord() {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/addQuickWord");
    }

    public long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public int getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(int emojiId) {
        this.emojiId = emojiId;
    }

    public long getTargetRoleId() {
        return targetRoleId;
    }

    public void setTargetRoleId(long targetRoleId) {
        this.targetRoleId = targetRoleId;
    }

    public Long getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(Long targetUserId) {
        this.targetUserId = targetUserId;
    }
}
