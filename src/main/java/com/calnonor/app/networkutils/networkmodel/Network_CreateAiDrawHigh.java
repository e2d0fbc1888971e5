/*
 * Holds the single draw id for the createAiDrawHigh message code set in the constructor. The id
 * stays null until setAiDrawId is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * Desc 申请高清放大提交参数
 */
public class Network_CreateAiDrawHigh extends BaseHttpRequestEntity {
    //aiDrawId
    private Long aiDrawId;
    public Network_CreateAiDrawHigh(){
        this.setMsgCode("/auth/V1.8.7/aiDraw/createAiDrawHigh");
    }

    public Long getAiDrawId() {
        return aiDrawId;
    }

    public void setAiDrawId(Long aiDrawId) {
        this.aiDrawId = aiDrawId;
    }
}
