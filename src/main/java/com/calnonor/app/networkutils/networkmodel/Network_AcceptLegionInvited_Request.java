/*
 * Request body for accepting a legion invitation. The constructor fixes the message code, and the
 * only payload is the legion id, which reads as 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 同意军团邀请接口
 */
public class Network_AcceptLegionInvited_Request extends BaseHttpRequestEntity {

    public Network_AcceptLegionInvited_Request() {
        setMsgCode("/auth/V1.6.9/legion/acceptUser");
    }

    /**
     * 军团Id
     */
    private long legionId;

    public long getLegionId() {
        return legionId;
    }

    public void setLegionId(long legionId) {
        this.legionId = legionId;
    }
}
