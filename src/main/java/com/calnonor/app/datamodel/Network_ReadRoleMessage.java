/*
 * Request entity for marking one role message as read: the constructor binds the endpoint path
 * through setMsgCode, and callers then set the receiving role id and the message id.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * <p>已读消息</p>
 *
 */
public class Network_ReadRoleMessage extends BaseHttpRequestEntity {

    /**
     * 接收方角色编号
     */
    private Long avatarRoleId;

    /**
     * 角色消息编号
     */
    private Long avatarRoleMessageId;

    public Network_ReadRoleMessage(){
        setMsgCode("/auth/V1.8.3/avatar/readRoleMessage");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    /**
     * Accepts null, as both ids are boxed Longs left null until set.
     */
    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarRoleMessageId() {
        return avatarRoleMessageId;
    }

    public void setAvatarRoleMessageId(Long avatarRoleMessageId) {
        this.avatarRoleMessageId = avatarRoleMessageId;
    }
}
