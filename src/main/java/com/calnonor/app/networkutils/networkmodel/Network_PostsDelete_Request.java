/*
 * Post-deletion request: the constructor presets the delete message code, and questionId, a
 * primitive long, is 0 until setQuestionId is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 *  上下文   ：删除一篇帖子
 */
public class Network_PostsDelete_Request extends BaseHttpRequestEntity {


    private long questionId;

    public Network_PostsDelete_Request()
    {
        setMsgCode("/auth/V1.3.0/question/delete");
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }
}
