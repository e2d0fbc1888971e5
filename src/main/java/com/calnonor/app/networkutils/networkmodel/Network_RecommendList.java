/*
 * Request entity for the recommendList call. It holds an ip id and a question id alongside the
 * message code set in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_RecommendList extends BaseHttpRequestEntity {

    public Network_RecommendList() {
        setMsgCode("/auth/V1.6.8/recommend/recommendList");
    }

    /**
     * Both ids are primitive longs and default to 0 when left unset.
     */
    private long ipId;
    private long questionId;

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }
}
