/*
 * Request body naming a question id and a user id for the highlight call; the constructor passes
 * that path to setMsgCode, and both ids read 0 when unset.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyHighlight extends BaseHttpRequestEntity {

    public Network_ModifyHighlight() {
        setMsgCode("/auth/V1.6.6/question/modifyHighlight");
    }

    private long questionId;
    private long userId;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
