/*
 * Request body for the avatar comment modify call, with the same comment and flag fields as
 * Network_ModifyAiChatVideoComment but keyed by avatarCommentId.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyComment extends BaseHttpRequestEntity {

    public Network_ModifyComment() {
        setMsgCode("/auth/V1.9.0/avatar/modifyComment");
    }

    private long avatarCommentId;
    private String comment;
    /**
     * An int code passed through as set; it reads 0 when setFlag is not called, as does
     * avatarCommentId.
     */
    private int flag;

    public long getAvatarCommentId() {
        return avatarCommentId;
    }

    public void setAvatarCommentId(long avatarCommentId) {
        this.avatarCommentId = avatarCommentId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
