/*
 * Request entity carrying one theatre id; its constructor sets the inherited message code to the
 * theatre detail path, which starts with /open.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Theatre_Request extends BaseHttpRequestEntity {
    /**
     * A primitive long, so it reads 0 until setTheatreId is called.
     */
    private long theatreId;

    public Network_Theatre_Request() {
        setMsgCode("/open/v1.1.3/theatre/detail");
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }

}
