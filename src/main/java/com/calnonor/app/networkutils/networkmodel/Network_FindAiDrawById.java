/*
 * Request fetching one AI draw by id; the constructor sets the message code and the boxed aiDrawId
 * stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAiDrawById extends BaseHttpRequestEntity {

    private Long aiDrawId;

    public Network_FindAiDrawById(){
        setMsgCode("/auth/V1.8.7/aiDraw/findAiDrawById");
    }

    public Long getAiDrawId() {
        return aiDrawId;
    }

    public void setAiDrawId(Long aiDrawId) {
        this.aiDrawId = aiDrawId;
    }
}
