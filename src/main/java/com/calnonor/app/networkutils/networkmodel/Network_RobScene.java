/*
 * Request entity for the avatarLiveRoom robScene call. The constructor sets that path as the
 * message code, and callers fill in the room, action and player fields.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_RobScene extends BaseHttpRequestEntity {

    public Network_RobScene() {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/robScene");
    }

    /**
     * The room id, action id and action type are boxed and start as null, so callers can leave
     * them unset. The player id is a primitive long and always holds a number, 0 by default.
     */
    private Long avatarLiveRoomId;
    private Long actionId;
    private Integer actionType;
    private long avatarLiveRoomPlayerId;

    public Long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(Long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    public Long getActionId() {
        return actionId;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    /**
     * Returns the boxed value as stored; auto-unboxing a null result into an int throws
     * NullPointerException.
     */
    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public long getAvatarLiveRoomPlayerId() {
        return avatarLiveRoomPlayerId;
    }

    public void setAvatarLiveRoomPlayerId(long avatarLiveRoomPlayerId) {
        this.avatarLiveRoomPlayerId = avatarLiveRoomPlayerId;
    }
}
