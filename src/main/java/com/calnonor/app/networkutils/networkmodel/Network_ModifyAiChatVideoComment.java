/*
 * Request body for changing an AI chat video comment, identified by its id, with new comment text
 * and an int flag; the constructor passes the path to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyAiChatVideoComment extends BaseHttpRequestEntity {

    public Network_ModifyAiChatVideoComment() {
        setMsgCode("/auth/V1.8.9/avatar/modifyAiChatVideoComment");
    }

    private long avatarAiChatVideoCommentId;
    private String comment;
    /**
     * Plain int code with no check in this class; it reads as 0 if setFlag is never called, and
     * the comment id likewise reads 0.
     */
    private int flag;

    public long getAvatarAiChatVideoCommentId() {
        return avatarAiChatVideoCommentId;
    }

    public void setAvatarAiChatVideoCommentId(long avatarAiChatVideoCommentId) {
        this.avatarAiChatVideoCommentId = avatarAiChatVideoCommentId;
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
