package com.calnonor.app.datamodel;

public class AvatarCaptureVideoCommentResponse {

    private long avatarCommentId;
    private String comment;
    private long createTime;
    private String referComment;
    private String userHeadUrl;
    private long userId;
    private String userName;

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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getReferComment() {
        return referComment;
    }

    public void setReferComment(String referComment) {
        this.referComment = referComment;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
