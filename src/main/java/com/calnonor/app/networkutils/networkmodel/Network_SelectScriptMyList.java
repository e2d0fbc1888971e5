/*
 * Request model with no parameters whose constructor sets the auth-prefixed crew-script
 * selectScriptMyList path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectScriptMyList extends BaseHttpRequestEntity {
    public Network_SelectScriptMyList(){
        this.setMsgCode("/auth/V1.9.3/avatarCrewScript/selectScriptMyList");
    }
}
