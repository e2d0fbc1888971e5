/*
 * Request entity whose constructor sets the theatre user count message code; theatreId is a
 * primitive long, so it holds 0 until setTheatreId is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/***查询剧场访客数****/
public class Network_FindTheatreVisitorCount_Request extends BaseHttpRequestEntity {

    private long theatreId;

    public Network_FindTheatreVisitorCount_Request() {
        super();
        setMsgCode("/open/v1.0.0/theatre/findUserCount");
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }
}
