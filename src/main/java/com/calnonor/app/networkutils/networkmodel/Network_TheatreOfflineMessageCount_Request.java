/*
 * Request entity carrying one theatre id; its constructor sets the inherited message code to the
 * offline-message count path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_TheatreOfflineMessageCount_Request extends BaseHttpRequestEntity {
    /**
     * A primitive long, so it reads 0 until setTheatreId is called.
     */
    private long theatreId;

    public Network_TheatreOfflineMessageCount_Request() {
        setMsgCode("/auth/v1.0.0/theatreOfflineMessage/count");
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }

}
