/*
 * Holds a platform code for a request; the constructor sets the inherited message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectValidMissionSign extends BaseHttpRequestEntity {

    /**
     * This is a primitive int, so it holds 0, which is none of the listed codes, until
     * setPlatformType is called.
     */
    private int platformType;//1=ios，2=安卓,3=pc,4=h5,5=小程序

    public Network_SelectValidMissionSign(){
        setMsgCode("/open/V1.7.5/mission/selectValidMissionSign");
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }
}
