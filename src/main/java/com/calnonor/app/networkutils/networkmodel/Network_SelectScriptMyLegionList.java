/*
 * Request model with no parameters whose constructor sets the auth-prefixed legion
 * selectCreateLegionSimpleList path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectScriptMyLegionList extends BaseHttpRequestEntity {
    public Network_SelectScriptMyLegionList(){
        this.setMsgCode("/auth/V1.9.3/legion/selectCreateLegionSimpleList");
    }
}
