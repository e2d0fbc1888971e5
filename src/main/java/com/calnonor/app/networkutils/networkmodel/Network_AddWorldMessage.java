/*
 * Request entity for one message: a sending role, the world, the text and a target role, with the
 * path fixed by the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 发消息
 */
public class Network_AddWorldMessage extends BaseHttpRequestEntity {

    /**
     * The three IDs are primitive long, so an unset ID is 0, not null; only the message String can
     * be null.
     */
    private long avatarRoleId;

    private long avatarWorldId;

    /**
     * No length or empty check is made on the text.
     */
    private String message;

    private long toAvatarRoleId;

    public Network_AddWorldMessage() {
        setMsgCode("/auth/V1.8.3/avatarWorld/addWorldMessage");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getToAvatarRoleId() {
        return toAvatarRoleId;
    }

    public void setToAvatarRoleId(long toAvatarRoleId) {
        this.toAvatarRoleId = toAvatarRoleId;
    }
}
