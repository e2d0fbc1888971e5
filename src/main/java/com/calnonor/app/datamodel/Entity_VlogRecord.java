/*
 * Groups three int counters for comments, likes and questions, each zero until set, with plain
 * getters and setters and no bounds checks.
 */
package com.calnonor.app.datamodel;

public class Entity_VlogRecord {

    private int commentNum;
    private int likeNum;
    private int questionNum;

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }
}
