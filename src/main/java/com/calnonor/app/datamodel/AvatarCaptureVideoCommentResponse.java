/*
 * Represents one comment on a video: its id, text, creation time, the author's id, name and head
 * image, and an optional referenced comment. The referenced comment is a nested object that
 * carries only a user name.
 */
package com.calnonor.app.datamodel;

public class AvatarCaptureVideoCommentResponse {

    /**
     * This id and userId are boxed Longs that can be null when absent, so unboxing either into a
     * long without a check throws NullPointerException.
     */
    private Long avatarCommentId;
    private String comment;
    /**
     * A primitive, so a missing time reads as 0, and this class does not fix its unit.
     */
    private long createTime;
    /**
     * Null when no other comment is referenced, so check it before reading its user name.
     */
    private ReferCommentBean referComment;
    private String userHeadUrl;
    private Long userId;
    private String userName;

    public Long getAvatarCommentId() {
        return avatarCommentId;
    }

    public void setAvatarCommentId(Long avatarCommentId) {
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

    public ReferCommentBean getReferComment() {
        return referComment;
    }

    public void setReferComment(ReferCommentBean referComment) {
        this.referComment = referComment;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Static nested, so it can be created without an outer instance, and it holds only the
     * referenced comment's user name.
     */
    public static class ReferCommentBean {

        private String userName;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
