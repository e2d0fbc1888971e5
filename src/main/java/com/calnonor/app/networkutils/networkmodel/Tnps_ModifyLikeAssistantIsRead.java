/*
 * Request entity for the modifyLikeAssistantIsRead path, which its constructor sets as the message
 * code. It carries one primitive long push-record id that reads 0 until it is set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Tnps_ModifyLikeAssistantIsRead extends BaseHttpRequestEntity {

    public Tnps_ModifyLikeAssistantIsRead() {
        setMsgCode("/auth/v1.8.6/tnps/modifyLikeAssistantIsRead");
    }

    private long tnpsPushRecordNewestId;

    public long getTnpsPushRecordNewestId() {
        return tnpsPushRecordNewestId;
    }

    public void setTnpsPushRecordNewestId(long tnpsPushRecordNewestId) {
        this.tnpsPushRecordNewestId = tnpsPushRecordNewestId;
    }
}
