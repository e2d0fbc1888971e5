/*
 * Request model with no parameters; its constructor sets the drama-info message path and nothing
 * else.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectPiaGameDramaInfo extends BaseHttpRequestEntity {
    public Network_SelectPiaGameDramaInfo(){
        this.setMsgCode("/auth/V1.8.0/piaGame/selectPiaGameDramaInfo");
    }
}
