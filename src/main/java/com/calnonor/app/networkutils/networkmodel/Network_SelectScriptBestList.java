/*
 * Request model with no parameters; its constructor sets the open-prefixed best-script list path
 * and nothing else.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectScriptBestList extends BaseHttpRequestEntity {
    public Network_SelectScriptBestList(){
        this.setMsgCode("/open/V1.9.3/scriptGame/selectScriptBestList");
    }
}
