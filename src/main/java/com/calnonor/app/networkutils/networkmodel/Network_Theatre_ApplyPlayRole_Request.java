/*
 * Request entity naming a theatre and one theatre role; its constructor sets the inherited message
 * code to the apply-role path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Theatre_ApplyPlayRole_Request extends BaseHttpRequestEntity {
    /**
     * This id and the role id below are primitive longs, so either one reads 0 when its setter is
     * skipped.
     */
    private long theatreId;
    private long theatreRoleId;

    public Network_Theatre_ApplyPlayRole_Request() {
        setMsgCode("/auth/v1.0.0/theatreRole/applyRole");
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }


    public long getTheatreRoleId() {
        return theatreRoleId;
    }

    public void setTheatreRoleId(long theatreRoleId) {
        this.theatreRoleId = theatreRoleId;
    }

}
