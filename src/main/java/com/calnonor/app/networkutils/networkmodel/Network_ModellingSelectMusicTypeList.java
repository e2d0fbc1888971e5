/*
 * Request with no fields of its own. Its only content is the selectMusicTypeList message code that
 * the constructor sets.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingSelectMusicTypeList extends BaseHttpRequestEntity {

    public Network_ModellingSelectMusicTypeList() {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/selectMusicTypeList");
    }

}
