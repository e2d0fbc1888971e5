/*
 * Request entity for changing an existing question comment. The constructor fixes the message
 * code, and the caller then fills in the comment id, the new body file URL and the oss request id
 * through plain setters.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_QuestionCommentModify_Request extends BaseHttpRequestEntity {

    public Network_QuestionCommentModify_Request() {
        setMsgCode("/auth/V1.3.0/questionComment/modify");
    }

    /**
     * Boxed, so it stays null until setQuestionCommentId is called.
     */
    private Long questionCommentId;
    private String questionCommentFileUrl;//主体内容

    public Long getQuestionCommentId() {
        return questionCommentId;
    }

    public void setQuestionCommentId(Long questionCommentId) {
        this.questionCommentId = questionCommentId;
    }

    public String getQuestionCommentFileUrl() {
        return questionCommentFileUrl;
    }

    public void setQuestionCommentFileUrl(String questionCommentFileUrl) {
        this.questionCommentFileUrl = questionCommentFileUrl;
    }

    private String ossRequestId;

    public String getOssRequestId() {
        return ossRequestId;
    }

    public void setOssRequestId(String ossRequestId) {
        this.ossRequestId = ossRequestId;
    }
}
