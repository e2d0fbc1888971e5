/*
 * Request entity for the questionLike modify call. The constructor fixes the message code to that
 * auth path, and callers fill in the comment id and question id through the setters.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_QuestionLike_Request extends BaseHttpRequestEntity {

    public Network_QuestionLike_Request() {
        setMsgCode("/auth/v1.0.0/questionLike/modifyQuestionLike");
    }

    /**
     * Both ids are primitive longs, so an id that is never set reads 0 rather than null.
     */
    private long questionCommentId;
    private long questionId;

    public long getQuestionCommentId() {
        return questionCommentId;
    }

    public void setQuestionCommentId(long questionCommentId) {
        this.questionCommentId = questionCommentId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }
}
