/*
 * Holds a message from one role to another: the sender id, the text and the receiver id. The
 * constructor fixes the message code. Both ids are primitive longs that read as 0 when unset.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/************************************************************
 * 类描述:添加角色留言
 ***********************************************************/

public class Network_AddRoleMessage extends BaseHttpRequestEntity {

    private long fromAvatarRoleId; //	Long	发送留言角色ID
    /**
     * According to its comment, images go in as base64 text and other content as plain text, and
     * both are carried in this one String.
     */
    private String message; //	String	留言内容(图片放base64，其他正常文字)
    private long toAvatarRoleId; //	Long	被留言的角色ID


    public Network_AddRoleMessage() {
        setMsgCode("/auth/V1.8.3/avatar/addRoleMessage");
    }

    public long getFromAvatarRoleId() {
        return fromAvatarRoleId;
    }

    public void setFromAvatarRoleId(long fromAvatarRoleId) {
        this.fromAvatarRoleId = fromAvatarRoleId;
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
