/*
 * A fieldless request entity whose constructor only sets the inherited message code to the
 * story-select path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectVcStorySelectList extends BaseHttpRequestEntity {

    public Network_SelectVcStorySelectList(){
        setMsgCode("/open/V1.9.3/avatarEvent/selectVcStorySelectList");
    }
}
