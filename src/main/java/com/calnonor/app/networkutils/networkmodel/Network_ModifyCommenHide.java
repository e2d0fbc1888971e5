/*
 * Request body naming one question comment and a user id for the comment hide call; the
 * constructor passes that path to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyCommenHide extends BaseHttpRequestEntity {

    public Network_ModifyCommenHide() {
        setMsgCode("/auth/V1.6.6/questionComment/modifyCommentHide");
    }

    /**
     * Both ids are primitive long and read 0 when unset.
     */
    private long questionCommentId;
    private long userId;

    public long getQuestionCommentId() {
        return questionCommentId;
    }

    public void setQuestionCommentId(long questionCommentId) {
        this.questionCommentId = questionCommentId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
