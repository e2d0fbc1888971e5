/*
 * Request entity holding a push record id and a type number; its constructor sets the inherited
 * message code to the modify-red-dot-is-read path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Tnps_PushRecord_Request extends BaseHttpRequestEntity {
    private long tnpsPushRecordId;
    /**
     * A plain int with no range check here, so setType keeps any value and an unset type reads 0.
     */
    private int type;

    public Network_Tnps_PushRecord_Request() {
        setMsgCode("/auth/v1.8.3/tnps/modifyRedDotIsRead");
    }

    public long getTnpsPushRecordId() {
        return tnpsPushRecordId;
    }

    public void setTnpsPushRecordId(long tnpsPushRecordId) {
        this.tnpsPushRecordId = tnpsPushRecordId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
