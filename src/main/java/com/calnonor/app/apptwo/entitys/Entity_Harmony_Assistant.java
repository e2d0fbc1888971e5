/*
 * Holds one record tied to a question id and a question comment id, with a cover string, an int
 * read flag, a push time, a push count, a tnpsPushRedDotId and a list of comment users. Each field
 * has a plain getter and setter with no checks.
 */
package com.calnonor.app.apptwo.entitys;

import java.util.List;

public class Entity_Harmony_Assistant {

    private long questionId;
    private long questionCommentId;
    private String cover;
    /**
     * An int rather than a boolean, so any value a caller sets is kept without range checking.
     */
    private int isRead;
    private long pushTime;
    private int pushNums;
    private long tnpsPushRedDotId;
    /**
     * Null until setCommentUserList is called. The setter keeps the caller's list reference
     * instead of copying it.
     */
    private List<CommentUserListBean> commentUserList;

    public List<CommentUserListBean> getCommentUserList() {
        return commentUserList;
    }

    public void setCommentUserList(List<CommentUserListBean> commentUserList) {
        this.commentUserList = commentUserList;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public long getQuestionCommentId() {
        return questionCommentId;
    }

    public void setQuestionCommentId(long questionCommentId) {
        this.questionCommentId = questionCommentId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public int getPushNums() {
        return pushNums;
    }

    public void setPushNums(int pushNums) {
        this.pushNums = pushNums;
    }

    public long getTnpsPushRedDotId() {
        return tnpsPushRedDotId;
    }

    public void setTnpsPushRedDotId(long tnpsPushRedDotId) {
        this.tnpsPushRedDotId = tnpsPushRedDotId;
    }
}
