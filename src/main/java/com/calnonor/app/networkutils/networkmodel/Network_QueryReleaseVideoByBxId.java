/*
 * Looks up a video by record id: the constructor presets the queryVideoByRecordId message code,
 * and interactionEventRecordId is a boxed Long that stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 说明：根据记录id查询视频
 */
public class Network_QueryReleaseVideoByBxId extends BaseHttpRequestEntity {

    private Long interactionEventRecordId;

    public Network_QueryReleaseVideoByBxId() {
        setMsgCode("/auth/V1.5.10/interaction/queryVideoByRecordId");
    }

    public Long getInteractionEventRecordId() {
        return interactionEventRecordId;
    }

    public void setInteractionEventRecordId(Long interactionEventRecordId) {
        this.interactionEventRecordId = interactionEventRecordId;
    }
}
