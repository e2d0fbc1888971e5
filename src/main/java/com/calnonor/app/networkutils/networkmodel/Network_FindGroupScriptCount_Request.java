/*
 * Request carrying one theatre id; the constructor sets its message code path and the caller sets
 * the id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindGroupScriptCount_Request extends BaseHttpRequestEntity {

    /**
     * Primitive long, so a request whose id is never set holds 0.
     */
    private long theatreId;

    public Network_FindGroupScriptCount_Request() {
        this.setMsgCode("/auth/V1.1.5/theatreScript/collect");
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }
}
