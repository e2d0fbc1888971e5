/*
 * Request entity that looks up one question by id. The id is a primitive long, so an unset request
 * carries 0, not null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_QuestionId_Request extends BaseHttpRequestEntity {

    public Network_QuestionId_Request() {
        setMsgCode("/open/V1.7.9/question/findQuestionById");
    }

    private long questionId;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }
}
