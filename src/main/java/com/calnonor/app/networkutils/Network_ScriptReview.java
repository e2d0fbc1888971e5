/*
 * Request entity for the scriptReview path, set as its message code when constructed, carrying a
 * script id, a review status and a review result text. All three fields are boxed or reference
 * types and stay null until their setters run.
 */
package com.calnonor.app.networkutils;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ScriptReview extends BaseHttpRequestEntity {

    /**
     * 剧本id
     */
    private Long avatarScriptId;
    /**
     * 审核状态
     */
    private Integer reviewStatus;
    /**
     * 审核结果
     */
    private String reviewResult;


    public Network_ScriptReview() {
        setMsgCode("/auth/V1.9.3/avatarCrewScript/scriptReview");
    }

    public Long getAvatarScriptId() {
        return avatarScriptId;
    }

    public void setAvatarScriptId(Long avatarScriptId) {
        this.avatarScriptId = avatarScriptId;
    }

    /**
     * reviewStatus is a boxed Integer; this class checks no range and gives no meaning to its
     * values.
     */
    public Integer getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(Integer reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getReviewResult() {
        return reviewResult;
    }

    public void setReviewResult(String reviewResult) {
        this.reviewResult = reviewResult;
    }
}
