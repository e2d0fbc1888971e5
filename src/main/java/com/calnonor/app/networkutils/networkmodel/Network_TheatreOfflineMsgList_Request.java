/*
 * Request entity carrying one theatre id; its constructor sets the inherited message code to the
 * offline-message list path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_TheatreOfflineMsgList_Request extends BaseHttpRequestEntity {
    /**
     * A primitive long, so it reads 0 until setTheatreId is called.
     */
    private long theatreId;

    public Network_TheatreOfflineMsgList_Request() {
        setMsgCode("/auth/v1.0.0/theatreOfflineMessage/list");
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }

}
