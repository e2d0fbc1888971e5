/*
 * Holds a single boxed question id for a delete-binding call. The id is null until set, and the
 * route string is fixed by the constructor through the inherited setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_DeleteQuestionBind extends BaseHttpRequestEntity {
    private Long questionId;

    public Network_DeleteQuestionBind() {
        setMsgCode("/auth/V1.6.6/question/deleteQuestionBind");
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }
}
