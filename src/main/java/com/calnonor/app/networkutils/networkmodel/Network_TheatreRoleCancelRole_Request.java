/*
 * Request entity holding a theatre id and a list of theatre role ids, with the inherited message
 * code set to the cancel-role path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.List;

public class Network_TheatreRoleCancelRole_Request extends BaseHttpRequestEntity {
    /**
     * The field is spelled TheatreId, while its accessors are getTheatreId and setTheatreId; it
     * reads 0 until set.
     */
    private long TheatreId;
    private List<Long> theatreRoleIdList;

    public Network_TheatreRoleCancelRole_Request() {
        setMsgCode("/auth/v1.0.0/theatreRole/cancelRole");
    }

    public long getTheatreId() {
        return TheatreId;
    }

    public void setTheatreId(long theatreId) {
        TheatreId = theatreId;
    }


    public List<Long> getTheatreRoleIdList() {
        return theatreRoleIdList;
    }

    /**
     * Keeps the caller's list reference as given, so null stays null and later changes to that
     * list show here.
     */
    public void setTheatreRoleIdList(List<Long> theatreRoleIdList) {
        this.theatreRoleIdList = theatreRoleIdList;
    }
}
