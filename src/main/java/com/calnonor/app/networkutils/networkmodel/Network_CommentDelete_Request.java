/*
 * Holds one comment id for the questionComment delete message code fixed in the constructor. As a
 * primitive long, the id reads 0 when it is never set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_CommentDelete_Request extends BaseHttpRequestEntity {
    //评论id
    private long questionCommentId;

    public Network_CommentDelete_Request(){
        this.setMsgCode("/auth/V1.3.0/questionComment/delete");
    }

    public long getQuestionCommentId() {
        return questionCommentId;
    }

    public void setQuestionCommentId(long questionCommentId) {
        this.questionCommentId = questionCommentId;
    }
}
