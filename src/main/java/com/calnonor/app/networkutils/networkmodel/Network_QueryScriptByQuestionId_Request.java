/*
 * Fetches the script linked to a post: the constructor presets the queryScriptByQuestionId message
 * code, and questionId, a primitive long, reads 0 until setQuestionId is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 *  上下文   ：根据帖子id获取关联剧本
 */
public class Network_QueryScriptByQuestionId_Request extends BaseHttpRequestEntity {


    private long questionId;

    public Network_QueryScriptByQuestionId_Request()
    {
        setMsgCode("/auth/V1.3.1/questionScript/queryScriptByQuestionId");
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }
}
