/*
 * Request for a dub result by dub id; the id is a primitive long, so an unset request holds zero
 * rather than null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAiChatDubResult extends BaseHttpRequestEntity{

    private long dubId;

    public Network_FindAiChatDubResult() {
        setMsgCode("/auth/V1.9.0/avatar/findAiChatDubResult");
    }

    public long getDubId() {
        return dubId;
    }

    public void setDubId(long dubId) {
        this.dubId = dubId;
    }
}
