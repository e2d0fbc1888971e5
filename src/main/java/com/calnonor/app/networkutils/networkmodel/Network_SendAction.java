/*
 * Request entity for the send-action path. The constructor fixes the message code, and the caller
 * fills the five action and room fields through their setters before use.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SendAction extends BaseHttpRequestEntity {
    /**
     * These fields are primitives, so they default to 0 rather than null. An id or type that is
     * never set still carries the value 0.
     */
    private long actionId;
    private int actionType;
    private long avatarChannelRoomId;
    private long avatarRoleId;
    /**
     * Kept as an int rather than a boolean, so any integer the caller passes is stored unchanged.
     */
    private int isReply;

    public Network_SendAction(){
        setMsgCode("/auth/V1.8.3/avatarChannel/sendAction");
    }

    public long getActionId() {
        return actionId;
    }

    public void setActionId(long actionId) {
        this.actionId = actionId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public long getAvatarChannelRoomId() {
        return avatarChannelRoomId;
    }

    public void setAvatarChannelRoomId(long avatarChannelRoomId) {
        this.avatarChannelRoomId = avatarChannelRoomId;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }
}
