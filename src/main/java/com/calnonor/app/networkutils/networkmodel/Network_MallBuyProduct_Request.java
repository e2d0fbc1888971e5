/*
 * Request body for a product purchase naming the product, the user, a quantity and a buy type; the
 * constructor passes the buy endpoint path to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_MallBuyProduct_Request extends BaseHttpRequestEntity {

    public Network_MallBuyProduct_Request() {
        setMsgCode("/auth/V1.7.4/mall/buyProduct");
    }

    /**
     * buyNum and buyType are plain ints with no range check in this class, so zero or negative
     * values pass through unchanged; both read as 0 if unset.
     */
    private int buyNum;
    private int buyType;
    private long productId;
    private long userId;

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
