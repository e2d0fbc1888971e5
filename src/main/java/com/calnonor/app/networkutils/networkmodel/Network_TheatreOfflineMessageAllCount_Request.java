/*
 * Fieldless request entity whose constructor sets the inherited message code to the
 * offline-message all-count path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_TheatreOfflineMessageAllCount_Request extends BaseHttpRequestEntity {

    public Network_TheatreOfflineMessageAllCount_Request() {
        setMsgCode("/auth/v1.0.0/theatreOfflineMessage/allCount");
    }

}
