/*
 * Request adding several video users in one call. The constructor sets the path, and the caller
 * supplies a list of Temp_VideoUser entries.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.Temp_VideoUser;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.List;

public class Network_VideoUser_AddNewVideoUserList_Request extends BaseHttpRequestEntity {
    private List<Temp_VideoUser> requests;

    public Network_VideoUser_AddNewVideoUserList_Request() {
        setMsgCode("/auth/v1.0.0/videoUser/addNewVideoUserList");
    }

    public List<Temp_VideoUser> getRequests() {
        return requests;
    }

    /**
     * Stores the caller's list reference, not a copy, so later edits show through getRequests.
     */
    public void setRequests(List<Temp_VideoUser> requests) {
        this.requests = requests;
    }
}
