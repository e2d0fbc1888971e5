/*
 * Request body for commenting on an AI chat video, with the constructor fixing the message code.
 * It holds the video id, the comment text and the id of the comment being referred to, all null
 * until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_AddAiChatVideoComment extends BaseHttpRequestEntity {

    public Network_AddAiChatVideoComment() {
        setMsgCode("/auth/V1.8.9/avatar/addAiChatVideoComment");
    }

    /**
     * 视频的id
     * */
    private Long avatarAiChatVideoId;


    /**
     * The comment text; this class applies no length or blank check to it.
     */
    private String comment ;

    /**
     * 评论的id
     * */
    private Long referCommentId;

    public Long getAvatarAiChatVideoId() {
        return avatarAiChatVideoId;
    }

    public void setAvatarAiChatVideoId(Long avatarAiChatVideoId) {
        this.avatarAiChatVideoId = avatarAiChatVideoId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Long getReferCommentId() {
        return referCommentId;
    }

    public void setReferCommentId(Long referCommentId) {
        this.referCommentId = referCommentId;
    }
}
