/*
 * Request body for a comment count query on one userId under an /open path; userId is primitive
 * and reads 0 when unset.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_QuestionCommentCount_Request extends BaseHttpRequestEntity {

    public Network_QuestionCommentCount_Request() {
        setMsgCode("/open/V1.3.0/questionComment/count");
    }

    private long userId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
