/*
 * A fieldless request entity whose constructor only stamps the inherited message code with the
 * script playing-list path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectScriptPlayingList extends BaseHttpRequestEntity {
    public Network_SelectScriptPlayingList() {
        setMsgCode("/auth/V1.9.3/scriptGame/selectScriptPlayingList");
    }
}
