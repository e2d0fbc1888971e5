/*
 * Request body for deleting a question, naming the question id and the user id plus one extra
 * string; the constructor passes the delete path to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_QuestionDelete extends BaseHttpRequestEntity {

    public Network_QuestionDelete() {
        setMsgCode("/auth/V1.6.6/question/delete");
    }

    private long questionId;
    /**
     * This String field is null until its setter runs, while both ids are primitive long and read
     * 0 when unset.
     */
    private String review;
    private long userId;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
