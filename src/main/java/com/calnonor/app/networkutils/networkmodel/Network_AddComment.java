/*
 * Request for adding a comment: text, a referenced comment id, a service id and a service type.
 * The constructor writes a literal path rather than an Apis constant, so the path must be edited
 * here.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_AddComment extends BaseHttpRequestEntity {

    public Network_AddComment() {
        setMsgCode("/auth/V1.9.0/avatar/addComment");
    }

    private String comment;
    /**
     * Primitive long, so it is 0 unless setReferCommentId is called.
     */
    private long referCommentId;
    private long serviceId;
    private int serviceType;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getReferCommentId() {
        return referCommentId;
    }

    public void setReferCommentId(long referCommentId) {
        this.referCommentId = referCommentId;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
