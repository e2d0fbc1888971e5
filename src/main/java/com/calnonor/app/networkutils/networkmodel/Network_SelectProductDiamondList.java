/*
 * Request model for the diamond product list: the constructor sets its message path, and it
 * carries a platform type int and a user id long, both 0 until their setters assign values.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectProductDiamondList extends BaseHttpRequestEntity {
    private int platformType;
    private long userId;

    public Network_SelectProductDiamondList(){
        this.setMsgCode("/open/v1.8.1/product/selectProductDiamondList");
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
