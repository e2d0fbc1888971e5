/*
 * Request body for a question-bind route. The no-argument constructor fixes the route through the
 * inherited setMsgCode, and plain get/set pairs carry one text field and three numeric fields with
 * no checks.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_AddQuestionBind extends BaseHttpRequestEntity {

    /**
     * Sets the route during construction, so every instance already carries it before any field is
     * filled.
     */
    public Network_AddQuestionBind() {
        setMsgCode("/auth/V1.6.6/question/addQuestionBind");
    }

    private String operDetail;
    private long questionId;
    private int sort;
    private int type;

    public String getOperDetail() {
        return operDetail;
    }

    public void setOperDetail(String operDetail) {
        this.operDetail = operDetail;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
