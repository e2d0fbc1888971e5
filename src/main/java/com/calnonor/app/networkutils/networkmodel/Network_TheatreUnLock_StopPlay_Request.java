/*
 * Request entity carrying one theatre id; its constructor sets the inherited message code to the
 * theatre unlock path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_TheatreUnLock_StopPlay_Request extends BaseHttpRequestEntity {

    public Network_TheatreUnLock_StopPlay_Request() {
        setMsgCode("/auth/v1.0.0/theatre/unLock");
    }
    /**
     * A boxed Long, so it stays null until set, unlike the primitive theatre ids in the other
     * theatre requests.
     */
    private Long theatreId;


    public Long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(Long theatreId) {
        this.theatreId = theatreId;
    }

}
