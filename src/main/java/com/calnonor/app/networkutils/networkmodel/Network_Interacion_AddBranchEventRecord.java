/*
 * Pairs two boxed ids, one for an interaction video and one for a branch video, in a request
 * entity whose path code the constructor fixes.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Interacion_AddBranchEventRecord extends BaseHttpRequestEntity {


    /**
     * Both ids are Long, so either stays null until its setter is called.
     */
    private Long interactionVideoExId;
    private Long branchVideoExId;


    public Network_Interacion_AddBranchEventRecord() {
        this.setMsgCode("/auth/V1.6.4/interaction/addBranchEventRecord");
    }


    public Long getInteractionVideoExId() {
        return interactionVideoExId;
    }

    public void setInteractionVideoExId(Long interactionVideoExId) {
        this.interactionVideoExId = interactionVideoExId;
    }

    public Long getBranchVideoExId() {
        return branchVideoExId;
    }

    public void setBranchVideoExId(Long branchVideoExId) {
        this.branchVideoExId = branchVideoExId;
    }
}
