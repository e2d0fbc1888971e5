/*
 * Request body for the diamond product price list: the constructor sets the open endpoint path,
 * platformType starts at 0, and salePrice is a boxed Integer that stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_GetDiamondsPrice_Request extends BaseHttpRequestEntity {


    /***0.seller 1.buyer*/
    private Integer platformType = 0;

    /***价格*/
    private Integer salePrice;



    public Network_GetDiamondsPrice_Request() {
        setMsgCode("/open/v1.7.4/product/selectProductDiamondList");
    }

    /**
     * Auto-unboxes the Integer field; on these paths the int setter and the 0 initializer keep it
     * non-null.
     */
    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public Integer getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Integer salePrice) {
        this.salePrice = salePrice;
    }
}
