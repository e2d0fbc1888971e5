/*
 * Request entity carrying one push-record id, named as the newest, for the modifyAssistantIsRead
 * path that the constructor sets as its message code.
 */
package com.calnonor.app.networkutils;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyAssistantIsRead extends BaseHttpRequestEntity {

    /**
     * 最新推送记录(tnpsPushRecord)的id
     */
    private Long tnpsPushRecordNewestId;

    public Network_ModifyAssistantIsRead() {
        setMsgCode("/auth/v1.8.9/tnps/modifyAssistantIsRead");
    }

    /**
     * Returns null until set, because the id is a boxed Long.
     */
    public Long getTnpsPushRecordNewestId() {
        return tnpsPushRecordNewestId;
    }

    public void setTnpsPushRecordNewestId(Long tnpsPushRecordNewestId) {
        this.tnpsPushRecordNewestId = tnpsPushRecordNewestId;
    }
}
