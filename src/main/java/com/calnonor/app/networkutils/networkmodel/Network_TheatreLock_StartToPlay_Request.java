/*
 * Request entity for the theatre lock path, carrying one primitive theatre id that defaults to 0;
 * the constructor fixes the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_TheatreLock_StartToPlay_Request extends BaseHttpRequestEntity {
    private long theatreId;

    public Network_TheatreLock_StartToPlay_Request(){
        setMsgCode("/auth/v1.0.0/theatre/lock");
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }
}
