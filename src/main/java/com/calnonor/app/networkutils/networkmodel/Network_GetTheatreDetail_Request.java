/*
 * Request body carrying one theatre id for the open theatre detail endpoint: the constructor sets
 * the path, and theatreId is 0 until setTheatreId runs.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_GetTheatreDetail_Request extends BaseHttpRequestEntity {


    /***戏ID*/
    private long theatreId;



    public Network_GetTheatreDetail_Request() {
        setMsgCode("/open/v1.0.0/theatre/detail");
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }
}
