/*
 * Request body for counting the offline messages of one theatre: the constructor sets the auth
 * endpoint path, the caller must set theatreId, and userId is filled in automatically.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import com.calnonor.app.system.VCApplication;

public class Network_GetCountOfOfflineMsg_Request extends BaseHttpRequestEntity {


    /***戏ID*/
    private long theatreId;

    /***用户ID 非必须*/
    private long userId = VCApplication.getInstance().getUserEntity() != null ? VCApplication.getInstance().getUserEntity().getUserId() : Long.valueOf(0);


    /**
     * Field initializers run before this body, so userId already holds the current user's id, or 0
     * when VCApplication has no user entity; a later login only shows here after setUserId.
     */
    public Network_GetCountOfOfflineMsg_Request() {
        setMsgCode("/auth/v1.0.0/theatreOfflineMessage/count");
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
