/*
 * Request model for the power product list, carrying only a platform type int beside the
 * constructor-set path; the int reads 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectProductPowerList extends BaseHttpRequestEntity {
    private int platformType;

    public Network_SelectProductPowerList(){
        this.setMsgCode("/open/V1.8.8/product/selectProductPowerList");
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }
}
