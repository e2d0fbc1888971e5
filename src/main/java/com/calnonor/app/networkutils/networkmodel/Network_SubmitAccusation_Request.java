/*
 * Submission request carrying content, a relationId with its relationType string, and a userId;
 * the constructor sets the complation/add path as the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SubmitAccusation_Request extends BaseHttpRequestEntity {

    public Network_SubmitAccusation_Request() {
        setMsgCode("/open/v1.3.0/complation/add");
    }

    /**
     * The strings stay null until set, while relationId and userId are primitive longs that read
     * 0; the setters store values without any checks.
     */
    private String content;
    private long relationId;
    private String relationType;
    private long userId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
