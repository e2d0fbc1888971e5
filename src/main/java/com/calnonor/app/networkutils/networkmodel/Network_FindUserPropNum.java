/*
 * Request body asking for a user's count of one prop: the constructor sets the auth endpoint path,
 * and the prop id has a preset value.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindUserPropNum extends BaseHttpRequestEntity {




    /***道具id*/
    private long propId = 3498;



    public Network_FindUserPropNum() {
        setMsgCode("/auth/V1.9.1/avatar/findUserPropNum");
    }

    public long getPropId() {
        return propId;
    }

    public void setPropId(long propId) {
        this.propId = propId;
    }
}
